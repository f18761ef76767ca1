/*
 * Shows a centred dialog that unlocks content through a VIP purchase or a rewarded ad, and falls
 * back to an interstitial ad when the rewarded ad never becomes ready. Once the view exists, it
 * starts loading the rewarded ad, wires the buttons and watches the VIP state. The unlock button
 * either shows a ready rewarded ad or starts a one-second polling loop that shows a spinner. A
 * finished ad dismisses the dialog and then calls successListener.
 */
package com.melnora.chat.ai.ui.dialog

import Arround.DialogUnlockRoleBinding

import Bravirex.RewardedManager

import Bravirex.InterstitialManager

import Seecatch.RoundedGradientDrawable

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.melnora.chat.ai.base.BaseApplication
import com.melnora.chat.ai.ui.vip.PurchaseActivity
import com.melnora.chat.ai.ui.vip.VipInfoManager
import com.melnora.chat.ai.widgets.ToastHelper

import com.google.android.gms.ads.FullScreenContentCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardAdUnlockDialog : DialogFragment() {

    private lateinit var binding: DialogUnlockRoleBinding

    // 传递参数
    private val type by lazy {
        // Falls back to "unlock_role" when there are no arguments or the key is missing; the value
        // is forwarded to PurchaseActivity.start.
        arguments?.getString("type", "unlock_role") ?: "unlock_role"
    }
    private val fromSource by lazy {
        arguments?.getString("from_source", "") ?: ""
    }


    /**
     * Runs after the dialog is dismissed, either for a rewarded ad reported as successful or when
     * the fallback interstitial closes; by default it does nothing.
     */
    var successListener: () -> Unit = {}

    companion object {

        /**
         * The values go into a Bundle so that the lazy type and fromSource properties can read
         * them back.
         */
        fun newInstance(type: String, fromSource: String): RewardAdUnlockDialog {
            val dialog = RewardAdUnlockDialog()
            val args = Bundle()
            args.putString("type", type)
            args.putString("from_source", fromSource)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DarkDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogUnlockRoleBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            statusBarColor = Color.TRANSPARENT // 透明状态栏
            val params = attributes
            params.gravity = Gravity.CENTER
            // Takes 82% of the screen width, truncated toward zero; a 1080 px screen gives 885.6,
            // stored as 885.
            val width = ScreenUtils.getScreenWidth() * 0.82f
            params.width = width.toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setWindowAnimations(R.style.animate_dialog)
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Outside taps are ignored, so the dialog closes only through the close button, a true VIP
        // state or an ad outcome.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts here so the ad has time to become ready before the user taps unlock.
        RewardedManager.load(BaseApplication.context)
        setupClickListeners()
        observeVipStatus()
        loadData()
    }

    private fun loadData() {

    }

    private fun observeVipStatus() {
        // The fragment is the lifecycle owner here, and any true value, such as one following a
        // purchase, closes the dialog.
        VipInfoManager.instance.vipState.observe(this) {
            if (it) {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.vipButton.setOnClickListener {
            activity?.let { activity ->
                PurchaseActivity.start(activity, type)
            }
        }
        binding.unlockButton.setOnClickListener {
            if (RewardedManager.isReady) {
                showRewardAd()
            } else {
                // Polling starts at count 1.
                checkRewardAd(1)
            }
        }
        binding.unlockButton.background = createGradientBackground()
    }

    private fun showContent() {
        binding.adLoadingBar.visibility = View.GONE
        binding.adLogo.visibility = View.VISIBLE
    }

    private fun showLoading() {
        binding.adLoadingBar.visibility = View.VISIBLE
        binding.adLogo.visibility = View.GONE
    }

    // 每秒检查一次激励广告，多次未就绪后改用全屏广告
    private fun checkRewardAd(count: Int) {
        // Each call waits one second before checking. Calls run with counts 1 through 7, so the
        // fallback runs about seven seconds after the tap.
        var count = count
        // Disabling the button stops the user from starting parallel polling loops while one is
        // running.
        binding.unlockButton.isEnabled = false
        showLoading()
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            if (count >= 7) {
                showContent()
                binding.unlockButton.isEnabled = true
                if (InterstitialManager.isReady) {
                    activity?.let { it1 ->
                        InterstitialManager.show(
                            it1,
                            "ad_scene_no_available",
                            object : FullScreenContentCallback() {
                                // The interstitial counts as a success once it is dismissed,
                                // however long it was watched.
                                override fun onAdDismissedFullScreenContent() {
                                    dismissAllowingStateLoss()
                                    successListener.invoke()
                                }
                            })
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.video_ad_no_available))
                }
                // Ends this round without scheduling another check.
                return@launch
            }
            count++
            if (RewardedManager.isReady) {
                showRewardAd()
            } else {
                // Each retry launches a new coroutine in lifecycleScope, so the lifecycle end
                // cancels any pending delay.
                checkRewardAd(count)
            }
        }
    }

    private fun showRewardAd() {
        // Re-enables the button and hides the spinner, since this may be reached from the polling
        // loop.
        binding.unlockButton.isEnabled = true
        showContent()
        activity?.let {
            RewardedManager.showAd(it) { success ->
                if (success) {
                    dismissAllowingStateLoss()
                    successListener.invoke()
                } else {
                    // A failed or skipped view leaves the dialog open so the user can try again.
                    ToastHelper.show(getString(R.string.break_video_ad_watch))
                }
            }
        }
    }

    private fun createGradientBackground(): Drawable {
        return RoundedGradientDrawable().apply {
            // Both gradient stops use the same colour, so the fill is solid, with a 28 dp corner
            // radius and a 1 dp stroke.
            setColors(
                intArrayOf(
                    Color.parseColor("#695CFE"), Color.parseColor("#695CFE")
                )
            )
            setCornerRadius(SizeUtils.dp2px(28f))
            setStrokeWidth(SizeUtils.dp2px(1f))
        }
    }


}
