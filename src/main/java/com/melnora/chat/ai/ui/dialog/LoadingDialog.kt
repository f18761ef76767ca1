/*
 * Shows a small centered loading dialog over a transparent style that touching outside it does not
 * cancel. The layout is inflated in onCreateView. Window size, placement and status bar color are
 * set in onStart, once the dialog window exists.
 */
package com.melnora.chat.ai.ui.dialog

import Arround.DialogLoadingBinding
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

class LoadingDialog : DialogFragment() {

    private lateinit var binding: DialogLoadingBinding

    companion object {
        /**
         * Returns a fresh instance with no arguments set.
         */
        fun newInstance(): LoadingDialog {
            val fragment = LoadingDialog()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.ai.friend.chat.bot.R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title must be removed before the dialog's content is set, which DialogFragment does
        // after onCreateView returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogLoadingBinding.inflate(inflater)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.let {
            it.setStatusBarColor(Color.TRANSPARENT)

            it.attributes.apply {
                this.gravity = Gravity.CENTER
                this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Reassigning attributes applies the centered wrap-content size to the window.
                it.attributes = this
            }
        }
        // Outside touches do not cancel it, so it stays until it is dismissed by other means.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

}
