/*
 * Shows a full-screen network error notice over a transparent style, closed by its confirm button
 * or an outside touch. The layout is inflated in onCreateView. Window sizing and the enter and
 * exit animation are set in onStart. The click handler is attached in onViewCreated, after the
 * binding exists.
 */
package com.melnora.chat.ai.ui.dialog

import Arround.DialogNetworkErrorBinding
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

class NetworkErrorDialog : DialogFragment() {

    companion object

    private lateinit var binding: DialogNetworkErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.ai.friend.chat.bot.R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container; the window attributes set in onStart decide the final
        // size.
        binding = DialogNetworkErrorBinding.inflate(inflater)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.let {
            it.setStatusBarColor(Color.TRANSPARENT)

            it.attributes.apply {
                this.gravity = Gravity.CENTER
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                this.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.setWindowAnimations(com.ai.friend.chat.bot.R.style.animate_dialog)
                // Reassigning attributes applies the MATCH_PARENT size and center gravity to the
                // window.
                it.attributes = this
                it.setGravity(Gravity.CENTER)
            }

        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.confirmButton.setOnClickListener {
            // Dismissing with state loss allowed lets the button close the dialog even after the
            // host has saved its state.
            dismissAllowingStateLoss()
        }

    }

}
