/*
 * Shows a centered prompt with two buttons. The allow button closes the prompt and opens the app's
 * settings screen through DeviceChecker, and the later button only closes it. The binding is
 * inflated in onCreateView and wired in onViewCreated. Window size and animation are applied in
 * onStart, once the dialog's window exists.
 */
package com.melnora.chat.ai.ui.dialog

import Arround.DialogNotificationTipBinding
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.ScreenUtils
import com.melnora.chat.ai.util.DeviceChecker

class NotificationTipDialog : DialogFragment() {
    private lateinit var binding: DialogNotificationTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set here, because setStyle only takes effect if it is called before
        // the dialog is created.
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogNotificationTipBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            statusBarColor = Color.TRANSPARENT
            // The width is the full screen width from ScreenUtils, not MATCH_PARENT, and the
            // height follows the layout's content.
            val params = attributes.apply {
                gravity = Gravity.CENTER
                width = ScreenUtils.getScreenWidth()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setWindowAnimations(R.style.animate_dialog)
            attributes = params
            setGravity(Gravity.CENTER)
        }
        // Taps outside the dialog are ignored, but the back key still cancels it because
        // setCancelable is left at its default.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.allowButton.setOnClickListener {
            // Allowing state loss avoids an exception when the click arrives after the host has
            // saved its state; the dialog closes before the settings screen opens.
            dismissAllowingStateLoss()
            // activity is null once the fragment is detached, and in that case the settings screen
            // is simply not opened.
            activity?.let {
                DeviceChecker.openAppSettings(it)
            }
        }
        binding.laterButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
    }
}
