package com.melnora.chat.ai.ui.dialog

import Arround.Ownership_2
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.Cassandras_2
import com.melnora.chat.ai.util.Molecule_2

class NotificationTipDialog : DialogFragment() {
    private lateinit var binding: Ownership_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is the normal dialog style; the transparent look comes entirely from this theme
        // resource.
        setStyle(0, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = Ownership_2.Tweaky(inflater)
        return binding.Schnauzers()
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are set after super.onStart, once the dialog window exists; dialog is
        // null when the fragment is not shown as a dialog, so every call is skipped.
        dialog?.window?.run {
            statusBarColor = Color.TRANSPARENT
            val params = attributes.apply {
                gravity = Gravity.CENTER
                width = Cassandras_2.Schnauzers()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setWindowAnimations(R.style.animate_dialog)
            // Reassigning attributes is what applies the values mutated in apply.
            attributes = params
            setGravity(Gravity.CENTER)
        }
        // Only outside taps are blocked; back still cancels.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.Schnauzers.setOnClickListener {
            // Allowing state loss keeps a tap after state saving from throwing.
            dismissAllowingStateLoss()
            activity?.let {
                Molecule_2.Interresponsible.Schnauzers(it)
            }
        }
        binding.Tweaky.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
    }
}
