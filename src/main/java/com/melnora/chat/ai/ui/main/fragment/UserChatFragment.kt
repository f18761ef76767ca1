/*
 * Shows the user's chat list and a strip of their custom roles, and sends taps on them to the
 * conversation, role creation, purchase and feedback screens. initView sets the title inset, wires
 * the click handlers and adapters in setupViews, and then subscribes in initEvent to the role list
 * manager's LiveData, the VIP state and the feedback count flow. Each emission either replaces
 * adapter contents or toggles a view. A long press on a chat offers pin, unpin or delete. Deleting
 * removes the avatar files, then the role's conversations, then the manager's entry.
 */
package com.melnora.chat.ai.ui.main.fragment

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.SizeUtils
import com.melnora.chat.ai.base.common.BaseFragment
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.response.RoleItem
import com.melnora.chat.ai.ui.adapter.ChatUserListAdapter
import com.melnora.chat.ai.ui.adapter.CustomRoleListAdapter
import com.melnora.chat.ai.ui.conversation.ConversationChatActivity
import com.melnora.chat.ai.ui.conversation.FeedbackActivity
import com.melnora.chat.ai.ui.dialog.CommonAlertDialogBuilder
import com.melnora.chat.ai.ui.dialog.UnlockVipRoleDialog
import com.melnora.chat.ai.ui.main.AddRoleActivity
import com.melnora.chat.ai.ui.vip.PurchaseActivity
import com.melnora.chat.ai.ui.vip.PurchaseSuccessActivity
import com.melnora.chat.ai.ui.vip.VipInfoManager
import com.melnora.chat.ai.util.setTopInsetMargin
import com.melnora.chat.ai.util.isFastClick
import com.melnora.chat.ai.viewmodel.FeedbackViewModel
import com.melnora.chat.ai.widgets.ToastHelper
import Arround.FragmentUserChatBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import Ixrarix.isPhotoTimedOut
import Garlerio.ChatUserInfo

class UserChatFragment : BaseFragment(R.layout.fragment_user_chat) {

    companion object {
        fun newInstance() = UserChatFragment()
    }

    /**
     * Assigned in onCreateView; reading it before then throws, as with any lateinit property.
     */
    private lateinit var binding: FragmentUserChatBinding

    /**
     * Created lazily once per fragment instance, so the same adapter is reused if the view is
     * rebuilt.
     */
    private val chatUserAdapter by lazy {
        ChatUserListAdapter()
    }

    private val customRoleListAdapter by lazy {
        CustomRoleListAdapter()
    }

    /**
     * Scoped to the host activity, so the count is shared with any other fragment of that activity
     * that asks for FeedbackViewModel.
     */
    private val feedbackViewModel by activityViewModels<FeedbackViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserChatBinding.inflate(inflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvTitle.setTopInsetMargin(true)
        setupViews()
        initEvent()
    }

    private fun initEvent() {
        UserRoleListManager.run {
            customRoleListLiveData.observe(this@UserChatFragment) {
                // The create button and the role strip are mutually exclusive: an empty list shows
                // only the button. The adapter is not updated when the list is empty, so it keeps
                // its earlier items while hidden.
                val customRoles = ArrayList<RoleItem>()
                customRoles.addAll(it)
                binding.createButton.isVisible = customRoles.isEmpty()
                binding.recyclerView.isVisible = customRoles.isNotEmpty()
                if (customRoles.isNotEmpty()) {
                    customRoleListAdapter.setRoleItems(customRoles)
                }
            }

            chatUserList.observe(this@UserChatFragment) {
                // Drops chats with no roleInfo; for example, 5 entries with 2 null roleInfo give 3
                // rows.
                val chatUsers = ArrayList<ChatUserInfo>()
                it.forEach { chatUser ->
                    chatUser.roleInfo?.let { _ ->
                        chatUsers.add(chatUser)
                    }
                }
                chatUserAdapter.setChats(chatUsers)
            }
        }

        // Once VIP is active, mark unsent empty photo messages as successful
        VipInfoManager.instance.vipState.observe(this) {
            // Runs only when the state turns true. It works on the IO dispatcher because it reads
            // every group of every role from the repository.
            if(it) {
                lifecycleScope.launch(Dispatchers.IO) {
                    val chatUsers = ArrayList<ChatUserInfo>()
                    // Copies the chat list as it stands when the coroutine starts; a null value
                    // gives an empty copy and no work.
                    chatUsers.addAll(UserRoleListManager.chatUserList.value?: emptyList())
                    for(chatUser in chatUsers) {
                        val repository = ChatRepository.getInstance()
                        val groups = repository.getChatGroups(chatUser.roleId)
                        for(group in groups) {
                            val items = group.messages
                            for(item in items) {
                                // All three conditions must hold. The message is changed both in
                                // memory and in storage.
                                if(item.from == "photo" && item.state == "empty" && !item.isPhotoTimedOut){
                                    item.state = "success"
                                    ChatRepository.getInstance().updateMessageStatus(item.id, "success")
                                }
                            }
                        }
                    }
                }
            }
        }

        // The collect suspends until lifecycleScope is cancelled. A count of 0 or below hides the
        // badge, although its text is still set.
        lifecycleScope.launch {
            feedbackViewModel.feedbackCount.collect {
                binding.tvUnreadCount.isGone = it <= 0
                binding.tvUnreadCount.text = it.toString()
            }
        }
    }

    private fun setupViews() {
        binding.createButton.setOnClickListener {
            onAddRoleClick()
        }

        binding.proButton.setOnClickListener {
            onVipClick()
        }

        binding.feedbackButton.setOnClickListener {
            onFeedbackClick(it)
        }

        // The label lets the early return leave only this listener. When roleInfo is null the role
        // is looked up by id, and if that also gives null the tap is ignored.
        chatUserAdapter.setOnItemClickListener onItemClick@{
            val role = it.roleInfo ?: UserRoleListManager.findUserRole(it.roleId)
            if(role == null) return@onItemClick
            if(role.isVip && !VipInfoManager.instance.isVip()) {
                val dialog = UnlockVipRoleDialog.newInstance()
                // The unlock dialog is added through childFragmentManager, tagged with its own
                // toString value.
                childFragmentManager.beginTransaction().add(dialog, dialog.toString()).commit()
            } else {
                activity?.let {
                    ConversationChatActivity.start(it, role, entrance = "List")
                }
            }
        }
        chatUserAdapter.setOnItemLongClickListener {
            // The menu order fixes the indexes read in onChatUserMenuClick: 0 toggles pinning and
            // 1 deletes. A sort value above 0 means the chat is pinned.
            val list = listOf(
                if(it.sort > 0) getString(R.string.cancel_top) else getString(R.string.set_top),
                getString(R.string.delete)
            )
            activity?.let { activity ->
                AlertDialog.Builder(activity)
                    .setTitle(it.roleInfo?.roleName ?: "")
                    .setItems(list.toTypedArray(), DialogInterface.OnClickListener { dialog, which ->
                        onChatUserMenuClick(it, activity, dialog, which)
                    })
                    .setNegativeButton(getString(R.string.cancel), DialogInterface.OnClickListener { _, _ ->

                    }).create().show()
            }
        }
        binding.chatUserList.addItemDecoration(TopSpaceDecoration())
        binding.chatUserList.adapter = chatUserAdapter

        binding.recyclerView.addItemDecoration(LeftSpaceDecoration())
        // Opens the tapped custom role with entrance "custom". The add tile opens AddRoleActivity
        // directly.
        customRoleListAdapter.onItemClick = {
            activity?.let { activity ->
                ConversationChatActivity.start(activity, it, entrance = "custom")
            }
        }
        customRoleListAdapter.onAddClick = {
            activity?.let {
                AddRoleActivity.start(it)
            }
        }
        binding.recyclerView.adapter = customRoleListAdapter
    }

    private fun onAddRoleClick() {
        // Counts custom roles among the chat users, not in customRoleListLiveData; a null list
        // counts as 0. With 3 such roles the limit toast shows and nothing opens.
        val customRoles = UserRoleListManager.chatUserList.value?.count { it.roleInfo?.isCustomRole == true } ?: 0
        if(customRoles >= 3) {
            ToastHelper.show(getString(R.string.custom_roles_count_limit))
            return
        }
        activity?.let {
            AddRoleActivity.start(it)
        }
    }

    private fun onVipClick() {
        activity?.let {
            // VIP users go to the purchase success page with true; everyone else goes to the
            // purchase page with the source "home_page".
            if (VipInfoManager.instance.isVip()) {
                PurchaseSuccessActivity.start(it, true)
            }else {
                PurchaseActivity.start(it, "home_page")
            }
        }
    }

    private fun onFeedbackClick(view: View) {
        // A true result from isFastClick drops the tap, so repeated taps do not open several
        // feedback screens.
        if(view.isFastClick()) return
        activity?.let {
            FeedbackActivity.start(it)
        }
    }

    private fun onChatUserMenuClick(
        chatUser: ChatUserInfo,
        activity: FragmentActivity,
        dialog: DialogInterface,
        which: Int
    ) {
        // Index 0 pins or unpins at once. Index 1 deletes only after confirmation. Any other value
        // does nothing.
        when (which) {
            0 -> {
                if (chatUser.sort > 0) {
                    UserRoleListManager.cancelUserTop(chatUser)
                } else {
                    UserRoleListManager.bumpUserTop(chatUser)
                }
            }
            1 -> {
                CommonAlertDialogBuilder(activity)
                    .setTitle(getString(R.string.delete_tip))
                    .setPositiveButton(getString(R.string.delete)) {
                        deleteUser(chatUser)
                    }.setNegativeButton(getString(R.string.cancel)) {
                    }.build()
            }
        }
    }

    private fun deleteUser(userInfo: ChatUserInfo) {
        // The coroutine is tied to the fragment's lifecycle, so leaving the fragment can cancel it
        // partway through. Files are removed first, then the conversations, then the manager's
        // entry, and the success toast comes last.
        lifecycleScope.launch {
            userInfo.roleInfo?.roleAvatars?.forEach {
                val file = File(it)
                if (file.exists()) file.delete()
            }
            val repository = ChatRepository.getInstance()
            repository.deleteConversationsByRole(userInfo.roleId)
            UserRoleListManager.removeUser(userInfo.roleId)
            ToastHelper.show(getString(R.string.delete_success))
        }
    }

    private class TopSpaceDecoration: RecyclerView.ItemDecoration() {
        /**
         * 8dp converted to pixels once, when the decoration is built.
         */
        private val space = SizeUtils.dp2px(8f)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Position 0 gets top space, and so does -1, the value for a view without an adapter
            // position. Every item gets 8dp of bottom space, so neighbours are 8dp apart.
            if(parent.getChildAdapterPosition(view) <= 0) {
                outRect.top = space
            }
            outRect.bottom = space
        }
    }

    private class LeftSpaceDecoration: RecyclerView.ItemDecoration() {
        /**
         * 12dp converted to pixels once, when the decoration is built.
         */
        private val space = SizeUtils.dp2px(12f)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every item after the first gets a 12dp left gap, so the first item sits flush with
            // the start; position -1 gets no gap.
            if(parent.getChildAdapterPosition(view) > 0 ) {
                outRect.left = space
            }
        }
    }

}
