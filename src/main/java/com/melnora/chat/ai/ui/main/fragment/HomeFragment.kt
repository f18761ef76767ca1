package com.melnora.chat.ai.ui.main.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Quash_2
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
import com.melnora.chat.ai.util.ViewUtils
import databinding.FragmentHomeBinding
import java.util.Collections

class HomeFragment : BaseFragment() {

    private lateinit var binding: FragmentHomeBinding
    private val bannerAdapter by lazy { LoopBannerAdapter(arrayListOf()) }
    private val roleListAdapter by lazy { HomeRoleListAdapter() }

    private fun onVipClick(view: View) {
        if (ViewUtils.isFastClick(view)) return
        // Does nothing while the fragment has no activity.
        activity?.let {
            if (VipInfoManager.getInstance().isVip()) {
                PurchaseSuccessActivity.start(it, true)
            } else {
                PurchaseActivity.start(it, from = "home_page")
            }
        }
    }

    private fun onMoreClick(view: View) {
        if (ViewUtils.isFastClick(view)) return
        activity?.let {
            RoleListActivity.start(it)
        }
    }

    private fun onRoleListClick(view: View) {
        if (ViewUtils.isFastClick(view)) return
        activity?.let {
            RoleListActivity.start(it)
        }
    }

    private fun initBanner() {
        bannerAdapter.setOnRoleClickListener {
            // Any VIP role from the banner opens the purchase screen, whether or not the user is
            // already VIP.
            if (it.isVip()) {
                activity?.let { activity ->
                    PurchaseActivity.start(activity, from = "home_banner")
                }
            } else {
                activity?.let { activity ->
                    ConversationChatActivity.start(activity, it, from = "home_banner")
                }
            }
        }
        binding.banner.setStartPosition(1)
        binding.banner.setBannerGalleryEffect(
            Quash_2.Schnauzers(resources.displayMetrics.widthPixels / 3.5F),
            5
        )
        binding.banner.setAdapter(bannerAdapter)
    }


    private fun initListeners() {
        binding.vipButton.setOnClickListener { onVipClick(it) }
        // viewMore and viewAll both open RoleListActivity.
        binding.viewMore.setOnClickListener { onRoleListClick(it) }
        binding.viewAll.setOnClickListener { onMoreClick(it) }
        initBanner()
        initRecommendList()
    }

    private fun initRecommendList() {
        binding.rvRecommend.addItemDecoration(GridSpacingDecoration())

        roleListAdapter.setOnRoleClickListener {
            // Unlike the banner, the grid asks for a purchase only when the role is VIP and the
            // user is not.
            if(it.isVip() && !VipInfoManager.getInstance().isVip()){
                activity?.let { activity ->
                    PurchaseActivity.start(activity)
                }
            }else {
                activity?.let { activity ->
                    ConversationChatActivity.start(activity, it)
                }
            }
        }
        binding.rvRecommend.setAdapter(roleListAdapter)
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
        ViewUtils.setTitleStyle(binding.tvTitle, true)
        initListeners()
        initPlaceholder()
        initEvent()
    }

    private fun initEvent() {
        // Observing with viewLifecycleOwner limits binding access to the time the view exists.
        UserRoleListManager.getRoleListLiveData().observe(viewLifecycleOwner) {
            // The banner and the grid get separate copies, each shuffled on its own, so they show
            // the same roles in different orders.
            val recommendList = arrayListOf<RoleItem>()
            // Only the first category is used, and first() throws if categoryChatList is empty.
            recommendList.addAll(it.categoryChatList.first().chatList)
            Collections.shuffle(recommendList)

            // Resets the banner start to 1, the same value initBanner sets, before new data is
            // shown.
            binding.banner.setStartPosition(1)
            bannerAdapter.updateData(recommendList)


            val roleList = arrayListOf<RoleItem>()
            roleList.addAll(it.categoryChatList.first().chatList)
            Collections.shuffle(roleList)
            binding.banner.setCurrentItem(1)
            roleListAdapter.updateData(roleList)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    private fun initPlaceholder() {

    }

    companion object {
        fun newInstance() = HomeFragment()
    }

    // Spacing for a two-column grid: the outer side of each column gets the full gap, the inner side half of it.
    private class GridSpacingDecoration : RecyclerView.ItemDecoration() {

        private val horizontalSpacing = Quash_2.Interresponsible(8f)
        private val verticalSpacing = Quash_2.Interresponsible(10f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // With a spacing of 24, even items get 24 left and 12 right, and odd items get 12 left
            // and 24 right. The two columns are therefore 24 apart, the same as the edges. Integer
            // division rounds an odd spacing down.
            if (position % 2 == 0) {
                outRect.left = horizontalSpacing
                outRect.right = outRect.left / 2
            } else {
                outRect.left = horizontalSpacing / 2
                outRect.right = horizontalSpacing
            }
            // Only the first row gets a top gap. Every item gets a bottom gap, so rows sit
            // verticalSpacing apart.
            if (position < 2) {
                outRect.top = verticalSpacing
            }
            outRect.bottom = verticalSpacing
        }
    }
}
