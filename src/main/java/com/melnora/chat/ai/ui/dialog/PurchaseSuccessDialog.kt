/*
 * Shows a confirmation dialog that cannot be cancelled, and switches its title to the restore text
 * when the from_restore argument is true. The argument is read lazily on first use in
 * onViewCreated. Window size and transparency are set in onStart. The only way out is the confirm
 * button, which closes the dialog and then calls the stored dismiss callback.
 */
package com.melnora.chat.ai.ui.dialog

import Arround.DialogPurchaseSuccessBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ai.friend.chat.bot.R

class PurchaseSuccessDialog : DialogFragment() {
    private lateinit var binding: DialogPurchaseSuccessBinding

    // True when the dialog is shown after restoring a purchase
    private val fromRestore by lazy {
        // A missing arguments bundle and a missing key both give false, so the default title is
        // kept.
        arguments?.getBoolean("from_restore", false) ?: false
    }

    /**
     * It starts as an empty lambda, so confirming without a replaced callback only closes the
     * dialog.
     */
    private var onDialogDismissListener: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPurchaseSuccessBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            val params = attributes.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setWindowAnimations(R.style.animate_dialog)
            attributes = params
            // The window's own background is cleared, so only the layout's drawn content is
            // visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(false)
        // With the line above, neither outside taps nor the back key close the dialog, which
        // leaves the confirm button as the only exit.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the restore case overrides the title; otherwise the layout's own text stays.
        if (fromRestore)
            binding.tvTitle.text = getString(R.string.restore_successful)

        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
            // The callback runs only after dismissal has been requested.
            onDialogDismissListener()
        }
    }

    companion object {
    }
}
