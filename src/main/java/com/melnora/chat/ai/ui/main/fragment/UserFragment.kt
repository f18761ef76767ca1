/*
 * Builds the user tab: a header with the name, a device-based ID, the avatar and the VIP look, a
 * privacy-reset button, and a settings list whose taps open other screens or actions. onCreateView
 * creates the binding. initView then wires insets and clicks, fills the list, starts a background
 * cache-size count and begins observing VIP state and feedback counts. onResume refreshes the
 * profile, asks the activity-scoped feedback view model to reload and shows the reset button only
 * while a consent form is available.
 */
package com.melnora.chat.ai.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.ActivityUtils
import com.melnora.chat.ai.base.BaseApplication
import com.melnora.chat.ai.base.common.BaseFragment
import com.melnora.chat.ai.data.RoleAnimationManager
import com.melnora.chat.ai.ui.SplashActivity
import com.melnora.chat.ai.ui.adapter.SettingListAdapter
import com.melnora.chat.ai.ui.browser.BrowserActivity
import com.melnora.chat.ai.ui.conversation.FeedbackActivity
import com.melnora.chat.ai.ui.dialog.ClearCacheDialog
import com.melnora.chat.ai.ui.dialog.CommonAlertDialogBuilder
import com.melnora.chat.ai.ui.user.LanguageChangeActivity
import com.melnora.chat.ai.ui.user.UserInfoActivity
import com.melnora.chat.ai.ui.vip.PurchaseActivity
import com.melnora.chat.ai.ui.vip.PurchaseSuccessActivity
import com.melnora.chat.ai.ui.vip.VipInfoManager
import com.melnora.chat.ai.util.isFastClick
import com.melnora.chat.ai.util.setBottomInsetMargin
import com.melnora.chat.ai.util.setTopInsetMargin
import com.melnora.chat.ai.util.FileSizeFormatter
import com.melnora.chat.ai.viewmodel.FeedbackViewModel
import Dorbelix.GoogleMobileAdsConsentManager
import Arround.FragmentTabUserBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import Garlerio.SettingItem
import Jaltavan.AppCache
import Ixnevik.DeviceInfo
import utils.MarketUtils

class UserFragment : BaseFragment(R.layout.fragment_tab_user) {
    
    companion object {
        fun newInstance(): UserFragment = UserFragment()
    }
    
    /**
     * Assigned in onCreateView; every method below reads it, so none may run before the view
     * exists.
     */
    private lateinit var binding: FragmentTabUserBinding
    /**
     * Lazy, so one adapter per fragment instance is shared by the click router, the feedback-count
     * collector and the cache-size update.
     */
    private val adapter by lazy { SettingListAdapter() }

    /**
     * Scoped to the host activity, so this fragment and any other fragment of that activity share
     * one instance and its itemUpdates flow.
     */
    private val feedbackViewModel: FeedbackViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTabUserBinding.inflate(inflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.closeButton.setTopInsetMargin(true)
        binding.nestedScrollView.setBottomInsetMargin(true)
        setupClicks()
        updateUserInfo()
        observeVip()
    }
    
    private fun setupClicks() {
        binding.closeButton.setOnClickListener {
            activity?.onBackPressed()
        }
        
        binding.tvName.text = AppCache.getSetupName()
        
        binding.vipButton.setOnClickListener {
            activity?.let {
                // VIP state is read at click time, so the button follows changes made after the
                // view was built.
                if (VipInfoManager.instance.isVip()) {
                    PurchaseSuccessActivity.start(it, true)
                } else {
                    PurchaseActivity.start(it, "user_page")
                }
            }
        }
        
        binding.settingButton.setOnClickListener {
            activity?.let {
                UserInfoActivity.start(it)
            }
        }
        
        binding.cornerLayout.setOnClickListener {
            activity?.let {
                UserInfoActivity.start(it)
            }
        }

        binding.resetPrivacyButton.setOnClickListener {

            // Drops a second tap that comes right after the first, so one press cannot stack two
            // reset dialogs.
            if (it.isFastClick()) {
                return@setOnClickListener
            }

            activity?.let { activity ->
                CommonAlertDialogBuilder(activity)
                    .setTitle(getString(R.string.privacy_reset_tip))
                    .setPositiveButton(getString(R.string.reset_button)) {
                        resetApp()
                    }
                    .setNegativeButton(getString(R.string.cancel)){

                    }
                    .build()
            }

        }
        
        // Items are routed by comparing their title with freshly resolved strings, so this only
        // works because buildSettingItems uses the same resources; if two resources resolved to
        // the same text, the first matching branch would win.
        adapter.setOnItemClickListener { item ->
            when (item.title) {
                getString(R.string.setting_language) -> {
                    activity?.let {
                        LanguageChangeActivity.start(it)
                    }
                }
                getString(R.string.setting_privacy) -> {
                    activity?.let {
                        BrowserActivity.open(it, "https://app-docs.example/chat_privacy.html", getString(R.string.main_privacy_policy))
                    }
                }
                getString(R.string.setting_term) -> {
                    activity?.let {
                        BrowserActivity.open(it, "https://app-docs.example/chat_term_use.html", getString(R.string.main_terms_of_user))
                    }
                }
                getString(R.string.setting_contact_us) -> {
                    activity?.let {

                        // Sets the contact item's count to 0 before the feedback screen opens.
                        adapter.setContactCount(
                            0, binding.recyclerView.context
                        )

                        FeedbackActivity.start(it)
                    }
                }
                getString(R.string.setting_rate_us) -> {
                    // Any failure to open the store is swallowed, so the tap then does nothing.
                    try {
                        MarketUtils.openAppStore(BaseApplication.context, "com.ai.friend.chat.bot")
                    }catch (_:Throwable) {

                    }
                }
                getString(R.string.share_app) -> {

                    activity?.let { activity ->
                        try {
                            val share = Intent()
                            share.setAction(Intent.ACTION_SEND)
                            share.putExtra(
                                Intent.EXTRA_TEXT,
                                "I found a best AI chat application, come and download, https://play.google.com/store/apps/details?id=com.ai.friend.chat.bot"
                            )
                            share.setType("text/plain")
                            // Sent without a chooser; if no app handles plain-text sharing, the
                            // exception is caught and nothing happens.
                            startActivity(share)
                        } catch (_: Exception) {
                        }
                    }


                }
                getString(R.string.clear_cache) -> {
                    // Uses the child fragment manager, so the dialog is tied to this fragment
                    // rather than to the activity.
                    ClearCacheDialog().show(childFragmentManager, "clear_cache")
                }
                getString(R.string.setting_version) -> {
                    try {
                        MarketUtils.openAppStore(BaseApplication.context, "com.ai.friend.chat.bot")
                    }catch (_:Throwable) {

                    }
                }
            }
        }
        
        // Items are set before the adapter is attached, so the first layout already has the full
        // list.
        adapter.setItems(buildSettingItems())
        binding.recyclerView.adapter = adapter
        
        // Runs once per initView; onResume does not call it, so the size shown is the one measured
        // when the view was set up.
        checkCacheSize()
    }

    private fun updateUserInfo() {
        binding.tvName.text = AppCache.getSetupName()
        binding.tvUserId.text = "ID: ${DeviceInfo.getDeviceId(BaseApplication.context)}"
        
        val avatar = AppCache.getSetupUserAvatar()

        Glide.with(binding.ivAvatar)
            .load(avatar.replace("file://", ""))
            .placeholder(R.mipmap.ai_chat_me_avatar_normal)
            .error(R.mipmap.ai_chat_me_avatar_normal)
            .into(binding.ivAvatar)
    }
    
    private fun observeVip() {

        // The emitted status is ignored and isVip() is read again. This observer also sets
        // ivAvatar, so the image shown depends on whether it or the Glide load in updateUserInfo
        // finishes last.
        VipInfoManager.instance.vipState.observe(this) { status ->
            if (VipInfoManager.instance.isVip()) {
                binding.tvJoinPro.text = getString(R.string.vip_now)
                binding.ivGetNow.visibility = View.INVISIBLE
                binding.headView.setBackgroundResource(R.drawable.ai_chat_user_vip_head)
                binding.ivAvatar.setImageResource(R.mipmap.chat_me_avatar_pro)
            } else {
                binding.tvJoinPro.text = getString(R.string.join_pro)
                binding.ivGetNow.visibility = View.VISIBLE
                binding.headView.setBackgroundResource(R.drawable.ai_chat_user_normal_head)
                binding.ivAvatar.setImageResource(R.mipmap.ai_chat_me_avatar_normal)
            }
        }

        // Collects for as long as lifecycleScope lives. The try sits inside the loop, so one
        // failed update does not stop later counts.
        lifecycleScope.launch {

            feedbackViewModel.itemUpdates.collect {

                try {
                    adapter.setContactCount(
                        it, binding.recyclerView.context
                    )
                } catch (_:Throwable) {

                }
            }
        }
    }
    
    /**
     * The order of this list is the display order. Each title also acts as the key the click
     * router matches on.
     */
    private fun buildSettingItems(): List<Any> {
        val items = mutableListOf<Any>()
        
        items.add(SettingItem(R.mipmap.ai_chat_ic_set_language, getString(R.string.setting_language)))
        items.add(SettingItem(R.mipmap.ai_chat_ic_set_feedback, getString(R.string.setting_contact_us)))
        items.add(SettingItem(R.mipmap.ai_chat_ic_set_rate, getString(R.string.setting_rate_us)))
        items.add(SettingItem(R.mipmap.ai_chat_ic_set_privacy, getString(R.string.setting_privacy)))
        items.add(SettingItem(R.mipmap.ai_chat_ic_set_privacy, getString(R.string.setting_term)))
        items.add(SettingItem(R.mipmap.ai_chat_ic_set_privacy, getString(R.string.clear_cache)))
        items.add(SettingItem(R.mipmap.chat_ic_set_version, getString(R.string.setting_version), "1.56"))
        
        return items
    }

    // Resets the stored consent state and restarts the app from the splash screen.
    private fun resetApp() {

        // Everything is inside one try, so a failure at any step leaves the app running as it is.
        try {

            // Returns early if the fragment is no longer attached to a context.
            val context = context?:return

            GoogleMobileAdsConsentManager.getInstance(context).consentInformation.reset()

            // The top activity is captured before all activities finish, because it is the context
            // used to start the splash screen below.
            val activity = ActivityUtils.getTopActivity()

            ActivityUtils.finishAllActivities()

            val intent = Intent(activity, SplashActivity::class.java)
            // NEW_TASK together with CLEAR_TASK starts a fresh task with the splash screen as its
            // root, so Back cannot return to the old screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        }catch (_:Throwable) {

        }
    }

    private fun checkCacheSize() {
        // The file sizes are measured on the IO dispatcher; only the adapter update moves back to
        // the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val roleSize = RoleAnimationManager.getImageCacheSize()
            val downloadSize = RoleAnimationManager.getVideoCacheSize()
            // File.length() gives 0 for a missing file, so a missing database adds nothing. Only
            // this one file is counted.
            val localDb = BaseApplication.context.getDatabasePath("chat_database").length()
            // For example, 2 MB of images + 3 MB of videos + 1 MB of database gives 6 MB, which is
            // passed to FileSizeFormatter.
            val totalSize = roleSize + downloadSize + localDb
            
            lifecycleScope.launch(Dispatchers.Main) {
                // The update is skipped if the fragment has lost its activity by the time the
                // count finishes.
                activity?.let {
                    adapter.setClearCacheDesc(FileSizeFormatter.format(totalSize), it)
                }
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Refreshes the name and avatar, so edits made in UserInfoActivity show when the user
        // returns.
        updateUserInfo()

        // Whatever the view model then emits on itemUpdates is applied to the list by the
        // collector started in observeVip.
        feedbackViewModel.loadData()

        try {

            context?.let {

                val information = GoogleMobileAdsConsentManager.getInstance(it).consentInformation
                // If reading the consent information throws, the catch keeps the button's previous
                // visibility.
                binding.resetPrivacyButton.visibility = if (information.isConsentFormAvailable) View.VISIBLE else View.GONE
            }
        }catch (_:Throwable) {

        }
    }
}
