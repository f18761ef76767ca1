/*
 * Shows a full-screen transparent dialog with an optional title, optional content and one confirm
 * button that only closes it. The window is set up the same way as in CommonAlertDialog: it fills
 * the screen, is centred, uses the dialog animation and can be cancelled by a tap outside. The
 * text fields are applied to the views in onViewCreated.
 */
package com.melnora.chat.ai.ui.dialog

import Arround.DialogCommonTipBinding
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ai.friend.chat.bot.R

/**
 * 通用弹窗工具类，只有确定按钮
 */
class CommonTipDialog : DialogFragment() {
    companion object

    private lateinit var binding: DialogCommonTipBinding
    private var title = ""
    private var content = ""
    private var buttonText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogCommonTipBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            statusBarColor = Color.TRANSPARENT
            attributes.gravity = Gravity.CENTER
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            setWindowAnimations(R.style.animate_dialog)
            // Writing the attributes back makes the window apply the new size and gravity.
            setAttributes(attributes)
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = title
        binding.tvDesc.text = content
        // The title and content views are only made visible when their text is non-empty;
        // otherwise they keep the layout's visibility.
        if (title.isNotEmpty()) {
            binding.tvTitle.visibility = View.VISIBLE
        }
        if (content.isNotEmpty()) {
            binding.tvDesc.visibility = View.VISIBLE
        }
        // With an empty buttonText the button keeps the label from the layout.
        if (buttonText.isNotEmpty()) {
            binding.confirmButton.text = buttonText
        }
        binding.confirmButton.setOnClickListener {
            // dismissAllowingStateLoss also closes the dialog after the host's state has been
            // saved, a case in which dismiss() would throw.
            dismissAllowingStateLoss()
        }
    }
}
