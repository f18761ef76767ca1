/*
 * Shows a centered modal dialog offering a VIP unlock, with a close button and a VIP button that
 * opens PurchaseActivity tagged "unlock_role". onCreate applies the transparent style,
 * onCreateView inflates the binding, onViewCreated wires the clicks and the VIP observer, and
 * onStart sizes the window. The dialog dismisses itself once vipState reports true.
 */
package com.melnora.chat.ai.ui.dialog

import Arround.DialogVipRoleBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.ScreenUtils
import com.melnora.chat.ai.ui.vip.PurchaseActivity
import com.melnora.chat.ai.ui.vip.VipInfoManager

class UnlockVipRoleDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so bindClicks in onViewCreated can rely on it.
     */
    private lateinit var binding: DialogVipRoleBinding

    companion object {
        fun newInstance(): UnlockVipRoleDialog {
            return UnlockVipRoleDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogVipRoleBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            //顶部百分百透明
            window.statusBarColor = Color.TRANSPARENT
            val params = window.attributes
            params.gravity = Gravity.CENTER
            // Width is 80% of the screen, e.g. 1080 px gives 864 px; height follows the content.
            params.width = (ScreenUtils.getScreenWidth() * 0.8f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Outside taps never cancel, so only the close button or a VIP change closes it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClicks()
        observeVip()
    }

    // Close automatically once the user has become VIP
    private fun observeVip() {
        VipInfoManager.instance.vipState
            .observe(this@UnlockVipRoleDialog) {
                if (it)
                    // The state-loss variant avoids a crash if state is already saved.
                    dismissAllowingStateLoss()
            }
    }

    private fun bindClicks() {
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }

        binding.vipButton.setOnClickListener {
            // With no attached activity the tap does nothing.
            activity?.let { a -> PurchaseActivity.start(a, "unlock_role") }
        }
    }
}
