/*
 * Shows the roles of one category in a two-column grid and opens either a chat or the purchase
 * screen when a role is tapped. The category's tag id arrives in the argument Bundle set by
 * newInstance and is read lazily. Each emission of the shared role list selects the category with
 * that tagId. For organic installs it drops NSFW roles, then shuffles the roles and hands them to
 * the adapter. onViewCreated sets up the grid spacing and click handling before it starts
 * observing.
 */
package com.melnora.chat.ai.ui.main.fragment

import Arround.FragmentRoleListBinding

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.SizeUtils
import com.melnora.chat.ai.base.common.BaseFragment
import com.melnora.chat.ai.base.install.InstallReferrerAttributionHandler
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.data.response.RoleItem
import com.melnora.chat.ai.ui.adapter.HomeRoleListAdapter
import com.melnora.chat.ai.ui.conversation.ConversationChatActivity
import com.melnora.chat.ai.ui.vip.PurchaseActivity
import com.melnora.chat.ai.ui.vip.VipInfoManager

class RoleListFragment : BaseFragment(R.layout.fragment_role_list) {
    private lateinit var binding: FragmentRoleListBinding

    private val roleListAdapter by lazy { HomeRoleListAdapter() }
    /**
     * Read once on first use; the fallback applies when no argument with this key was set.
     */
    private val tagId by lazy { arguments?.getString("tag_id") ?: "" }

    private fun setupRecycler() {
        binding.recyclerView.addItemDecoration(RoleItemDecoration())
        roleListAdapter.setOnItemClickListener { item ->
            // VIP roles need a subscription before a chat can be opened
            if (item.isVip && !VipInfoManager.instance.isVip()) {
                activity?.let { PurchaseActivity.start(it) }
                return@setOnItemClickListener
            }
            activity?.let { ConversationChatActivity.start(it, item) }
        }
        binding.recyclerView.adapter = roleListAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRoleListBinding.inflate(inflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeRoles()
    }

    private fun observeRoles() {
        // When no category carries this tagId, the observer returns and the items already shown
        // stay in place.
        UserRoleListManager.userRoleList.observe(viewLifecycleOwner) { categoryListResult ->
            val category = categoryListResult.categoryChatList.firstOrNull {
                it.tagId == tagId
            } ?: return@observe
            val roleList = mutableListOf<RoleItem>()
            // In safe mode NSFW roles are left out
            if (InstallReferrerAttributionHandler.isOrganicInstall()) {
                category.chatList.forEach {
                    if (!it.isNsfw) {
                        roleList.add(it)
                    }
                }
            } else {
                roleList.addAll(category.chatList)
            }
            // Shuffling runs on every emission, so the order changes whenever the list updates or
            // a recreated view observes again.
            roleList.shuffle()
            roleListAdapter.updateItems(roleList)
        }
    }

    // Spacing for the two-column grid
    private class RoleItemDecoration : RecyclerView.ItemDecoration() {
        private val ITEM_BORDER = SizeUtils.dp2px(8f)
        private val TOP_BORDER = SizeUtils.dp2px(10f)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Even positions form the left column, with an 8dp outer edge and a 4dp inner edge;
            // the two inner halves add up to an 8dp gap, which matches the outer margins.
            if (position % 2 == 0) {
                outRect.left = ITEM_BORDER
                outRect.right = ITEM_BORDER / 2
            } else {
                outRect.left = ITEM_BORDER / 2
                outRect.right = ITEM_BORDER
            }
            // Positions 0 and 1 make up the first row and get a 10dp top; every item has a 10dp
            // bottom, so later rows are spaced by that bottom alone.
            if (position < 2) {
                outRect.top = TOP_BORDER
            }
            outRect.bottom = TOP_BORDER
        }
    }

    companion object {
        /**
         * Passing the tag id in arguments lets it survive when FragmentStateAdapter or the system
         * recreates this fragment.
         */
        fun newInstance(tagId: String): RoleListFragment = RoleListFragment().apply {
            arguments = Bundle().apply {
                putString("tag_id", tagId)
            }
        }
    }
}
