/*
 * Shows a full-screen transparent dialog with a message and up to two buttons, each running its
 * own callback. The caller sets the text and callbacks through the setters before the fragment is
 * shown. They are kept in plain fields and only read when setupViews runs from onViewCreated, so
 * setter calls made after the view exists have no visible effect. onStart stretches the window
 * over the whole screen, centres it and lets a tap outside cancel it.
 */
package com.melnora.chat.ai.ui.dialog

import Arround.DialogCommonAlertDialogBinding
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ai.friend.chat.bot.R

class CommonAlertDialog : DialogFragment() {
    companion object

    private lateinit var binding: DialogCommonAlertDialogBinding
    private var title: String = ""
    private var positiveText: String = ""
    /**
     * An empty lambda is the default, so a button without a listener only dismisses the dialog.
     */
    private var positiveCallback: () -> Unit = {}
    private var negativeText: String = ""
    private var negativeCallback: () -> Unit = {}

    fun setTitle(title: String) {
        this.title = title
    }

    fun setPositive(text: String, listener: () -> Unit) {
        this.positiveText = text
        this.positiveCallback = listener
    }

    fun setNegative(text: String, listener: () -> Unit) {
        this.negativeText = text
        this.negativeCallback = listener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the transparent theme
        // to take effect.
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogCommonAlertDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog has been created, which is why window
        // setup waits for onStart.
        dialog?.window?.run {
            statusBarColor = Color.TRANSPARENT
            attributes.gravity = Gravity.CENTER
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            setWindowAnimations(R.style.animate_dialog)
            // The edited attributes object is passed back so the window applies the new gravity
            // and size.
            setAttributes(attributes)
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }


    private fun setupViews() {
        // The title text goes into tvDesc, the only text view this dialog fills.
        binding.tvDesc.text = title

        // A button is made visible only when its text is non-empty; with empty text it keeps the
        // visibility set in the layout.
        if (positiveText.isNotEmpty()) {
            binding.confirmButton.visibility = View.VISIBLE
            binding.confirmButton.text = positiveText
        }

        if (negativeText.isNotEmpty()) {
            binding.cancelButton.visibility = View.VISIBLE
            binding.cancelButton.text = negativeText
        }

        binding.cancelButton.setOnClickListener {
            // The dialog is dismissed first, so the callback runs after the dialog has been asked
            // to close.
            dismiss()
            negativeCallback()
        }

        binding.confirmButton.setOnClickListener {
            dismiss()
            positiveCallback()
        }
    }

}
