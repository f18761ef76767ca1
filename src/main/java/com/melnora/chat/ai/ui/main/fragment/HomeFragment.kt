/*
 * Builds the home tab, which has a gallery-style banner and a two-column grid of roles, both
 * filled from UserRoleListManager.userRoleList. onViewCreated first wires the buttons and attaches
 * both adapters, then observes the list. Each new value refills both adapters with separately
 * shuffled copies of the first category. A role tap opens PurchaseActivity when the role is VIP
 * and the user is not, and ConversationChatActivity otherwise. The pro button chooses between
 * PurchaseSuccessActivity and PurchaseActivity from VipInfoManager.
 */
package com.melnora.chat.ai.ui.main.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.melnora.chat.ai.base.common.BaseFragment
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.data.response.RoleItem
import com.melnora.chat.ai.ui.adapter.HomeRoleListAdapter
import com.melnora.chat.ai.ui.adapter.LoopBannerAdapter
import com.melnora.chat.ai.ui.conversation.ConversationChatActivity
import com.melnora.chat.ai.ui.main.RoleListActivity
import com.melnora.chat.ai.ui.vip.PurchaseActivity
import com.melnora.chat.ai.ui.vip.PurchaseSuccessActivity
import com.melnora.chat.ai.ui.vip.VipInfoManager
import com.melnora.chat.ai.util.isFastClick
import com.melnora.chat.ai.util.setTopInsetMargin
import Arround.FragmentHomeBinding
import java.util.Collections

class HomeFragment : BaseFragment() {

    /**
     * Set in onCreateView; every init method reads it, so they may run only from onViewCreated
     * onward.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * Lazy on the fragment instance, so a recreated view gets the same adapters back; the banner
     * adapter starts empty until initEvent feeds it.
     */
    private val bannerAdapter by lazy { LoopBannerAdapter(arrayListOf()) }
    private val roleListAdapter by lazy { HomeRoleListAdapter() }

    private fun onVipClick(view: View) {
        if (view.isFastClick()) return
        // activity?.let drops the launch when the fragment is no longer attached.
        activity?.let {
            if (VipInfoManager.instance.isVip()) {
                PurchaseSuccessActivity.start(it, true)
            } else {
                // fromSource names the entry point: "home_page" here, "home_banner" from the
                // banner, none from the grid.
                PurchaseActivity.start(it, fromSource = "home_page")
            }
        }
    }

    private fun onMoreClick(view: View) {
        if (view.isFastClick()) return
        activity?.let {
            RoleListActivity.start(it)
        }
    }

    private fun onRoleListClick(view: View) {
        if (view.isFastClick()) return
        activity?.let {
            RoleListActivity.start(it)
        }
    }

    private fun initBanner() {
        bannerAdapter.setOnChatClickListener {
            // As in the grid, a VIP role from the banner opens the purchase screen only for a user
            // who is not VIP.
            if (it.isVip && !VipInfoManager.instance.isVip()) {
                activity?.let { activity ->
                    PurchaseActivity.start(activity, fromSource = "home_banner")
                }
            } else {
                activity?.let { activity ->
                    ConversationChatActivity.start(activity, it, entrance = "home_banner")
                }
            }
        }
        binding.banner.setStartPosition(1)
        // The first argument is the screen width over 3.5, in dp: 1080 px at density 3 gives about
        // 308.6 px, about 103 dp.
        binding.banner.setBannerGalleryEffect(
            SizeUtils.px2dp(resources.displayMetrics.widthPixels / 3.5F),
            5
        )
        binding.banner.setAdapter(bannerAdapter)
    }


    private fun initListeners() {
        binding.proButton.setOnClickListener { onVipClick(it) }
        binding.allRoleButton.setOnClickListener { onRoleListClick(it) }
        binding.allButton.setOnClickListener { onMoreClick(it) }
        // Both adapters are attached before initEvent subscribes, because LiveData hands an
        // existing value to a new observer straight away.
        initBanner()
        initRecommendList()
    }

    private fun initRecommendList() {
        binding.recyclerView.addItemDecoration(GridSpacingDecoration())

        roleListAdapter.setOnItemClickListener {
            // The grid asks for a purchase only when the role is VIP and the user is not.
            if(it.isVip && !VipInfoManager.instance.isVip()){
                activity?.let { activity ->
                    PurchaseActivity.start(activity)
                }
            }else {
                activity?.let { activity ->
                    ConversationChatActivity.start(activity, it)
                }
            }
        }
        binding.recyclerView.setAdapter(roleListAdapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.setTopInsetMargin(true)
        initListeners()
        initPlaceholder()
        initEvent()
    }

    private fun initEvent() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed and the current
        // list is delivered again to a recreated view.
        UserRoleListManager.userRoleList.observe(viewLifecycleOwner) {
            // Before the first list is cached the value is empty; the loaded list comes next.
            if (it.categoryChatList.isEmpty()) return@observe
            // The banner and the grid each get their own copy, shuffled on its own, so their
            // orders differ.
            val recommendList = arrayListOf<RoleItem>()
            // Only the first category is used.
            recommendList.addAll(it.categoryChatList.first().chatList)
            Collections.shuffle(recommendList)

            binding.banner.setStartPosition(1)
            bannerAdapter.updateItems(recommendList)


            val roleList = arrayListOf<RoleItem>()
            roleList.addAll(it.categoryChatList.first().chatList)
            Collections.shuffle(roleList)
            binding.banner.setCurrentItem(1)
            roleListAdapter.updateItems(roleList)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    private fun initPlaceholder() {

    }

    companion object {
        fun newInstance() = HomeFragment()
    }

    // Spacing for a two-column grid: the outer side of each column gets the full gap, the inner side half of it.
    private class GridSpacingDecoration : RecyclerView.ItemDecoration() {

        private val horizontalSpacing = SizeUtils.dp2px(8f)
        private val verticalSpacing = SizeUtils.dp2px(10f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // With 8 dp at density 3, that is 24 px: even positions get left 24 and right 12, odd
            // ones left 12 and right 24. The middle gap is therefore 12 + 12 = 24, the same as the
            // outer edges. Positions 0 and 1 also get a top gap, and every item gets a bottom gap.
            // NO_POSITION (-1) takes the odd branch and a top gap.
            val position = parent.getChildAdapterPosition(view)
            if (position % 2 == 0) {
                outRect.left = horizontalSpacing
                outRect.right = outRect.left / 2
            } else {
                outRect.left = horizontalSpacing / 2
                outRect.right = horizontalSpacing
            }
            if (position < 2) {
                outRect.top = verticalSpacing
            }
            outRect.bottom = verticalSpacing
        }
    }
}
