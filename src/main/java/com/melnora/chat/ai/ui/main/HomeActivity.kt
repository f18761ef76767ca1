package com.melnora.chat.ai.ui.main

import Arround.HomeBinding
import Bravirex.InterstitialManager
import Jaltavan.AppCache

import android.app.Activity
import android.os.Bundle

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.ai.friend.chat.bot.R
import com.bumptech.glide.Glide
import com.melnora.chat.ai.BaseActivity
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.ui.conversation.ConversationChatActivity
import com.melnora.chat.ai.ui.dialog.SetupInfoDialog
import com.melnora.chat.ai.ui.main.fragment.HomeFragment
import com.melnora.chat.ai.ui.main.fragment.UserChatFragment
import com.melnora.chat.ai.ui.main.fragment.UserFragment
import com.melnora.chat.ai.ui.vip.PurchaseActivity
import com.melnora.chat.ai.ui.vip.VipInfoManager

/**
 * Home, chat and user tabs over the ViewPager2, which only the tab buttons page. On first open
 * (no setup saved) SetupInfoDialog asks for name and pronoun, then a chat opens with the role it
 * picks.
 */
class HomeActivity : BaseActivity() {

    private lateinit var binding: HomeBinding

    override fun initData(savedInstanceState: Bundle?) {
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val tabs = listOf(binding.homeButton, binding.chatButton, binding.userButton)
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> HomeFragment.newInstance()
                1 -> UserChatFragment.newInstance()
                else -> UserFragment.newInstance()
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabs.forEachIndexed { index, tab -> tab.isSelected = index == position }
            }
        })
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener { binding.viewPager.setCurrentItem(index, false) }
        }
        if (!AppCache.isUserHasSetup()) {
            SetupInfoDialog.newInstance().apply {
                setCallback { roleId ->
                    // An empty or unknown role id (no category for the pronoun) opens no chat.
                    UserRoleListManager.findCategoryRole(roleId)?.let {
                        // A VIP role asks an unpaid user to buy first, as the home cards do.
                        if (it.isVip && !VipInfoManager.instance.isVip()) {
                            PurchaseActivity.start(this@HomeActivity)
                        } else {
                            ConversationChatActivity.start(this@HomeActivity, it, true)
                        }
                    }
                }
            }.show(supportFragmentManager, "setup_info")
        }
        VipInfoManager.instance.vipState.observe(this) { binding.ivUserPro.isVisible = it }
        // The dot counts the rows the chat list shows: chats whose role is known.
        UserRoleListManager.chatUserList.observe(this) { users ->
            binding.unreadChatView.isVisible = users.any { it.roleInfo != null && it.unreadCount > 0 }
        }
    }

    /** The avatar is saved on Edit Profile, so it is loaded again on every return to this screen. */
    override fun onResume() {
        super.onResume()
        Glide.with(binding.ivUserAvatar)
            .load(AppCache.getSetupUserAvatar().replace("file://", ""))
            .placeholder(R.mipmap.ai_chat_me_avatar_normal)
            .error(R.mipmap.ai_chat_me_avatar_normal)
            .into(binding.ivUserAvatar)
    }

    companion object {
        /**
         * Set by the first back-to-home ad request; it stays set until the process restarts.
         */
        private var showAd = false

        fun isShowAd() = showAd

        fun showBackAutoAd(activity: Activity) {
            showAd = true
            InterstitialManager.show(activity, "ad_scene_close_purchase")
        }
    }
}
