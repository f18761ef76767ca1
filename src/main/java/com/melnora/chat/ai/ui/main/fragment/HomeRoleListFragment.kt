/*
 * Shows a strip of role-category tabs above a ViewPager2 in which each page is a RoleListFragment
 * for one category. The shared UserRoleListManager.userRoleList LiveData drives the screen. Each
 * emission rebuilds the tab names and installs a new TabPagerAdapter built from the matching tag
 * ids. Both lists keep the same order, so a tab index is also a page index. Tapping a tab moves
 * the pager, and swiping a page highlights its tab through selectPosition. onCreateView inflates
 * binding before onViewCreated wires the listeners and the observer.
 */
package com.melnora.chat.ai.ui.main.fragment

import Arround.FragmentHomeRoleListBinding

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.SizeUtils
import com.melnora.chat.ai.base.common.BaseFragment
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.ui.adapter.HomeTabListAdapter
import com.melnora.chat.ai.ui.vip.PurchaseActivity
import com.melnora.chat.ai.util.setTopInsetMargin

import java.util.Locale

class HomeRoleListFragment : BaseFragment(R.layout.fragment_home_role_list) {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeRoleListBinding
    /**
     * Lazy, so one adapter instance lasts for the fragment; later emissions only replace its tab
     * names through updateTabs.
     */
    private val tabAdapter by lazy { HomeTabListAdapter() }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.proButton.setOnClickListener {
            context?.let {
                PurchaseActivity.start(it, "home")
            }
        }

        // Keep the tab strip in sync with the swiped page
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabAdapter.selectPosition(position)
            }
        })

        // Wider left margin before the first tab than between the others
        binding.tabLayout.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val otherLeftMargin = SizeUtils.dp2px(14f)
            private val firstLeftMargin = SizeUtils.dp2px(20f)
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // The condition also covers RecyclerView.NO_POSITION (-1), which a view being
                // removed can report, so such a view gets the 20dp margin.
                if (position <= 0) {
                    outRect.left = firstLeftMargin
                } else {
                    outRect.left = otherLeftMargin
                }
            }
        })
        // The index maps directly to a page because tagNames and tagIds are filled in step;
        // passing false jumps without a smooth scroll.
        tabAdapter.setOnItemClickListener { index ->
            binding.viewPager.setCurrentItem(index, false)
        }
        binding.tabLayout.adapter = tabAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeRoleListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.backButton.setTopInsetMargin(true)
        setupListeners()
        observeCategories()
        setupExtras()
    }

    private fun setupExtras() {

    }

    override fun initView(savedInstanceState: Bundle?) {}

    private fun observeCategories() {
        // Bound to viewLifecycleOwner, so the observer ends with the view, and a new view receives
        // the latest list again as soon as it observes.
        UserRoleListManager.userRoleList.observe(viewLifecycleOwner) { categories ->
            val tagIds = mutableListOf<String>()
            val tagNames = mutableListOf<String>()
            // Both lists grow together, so index i names the same category in each; for example
            // [For You, Romance, Anime] yields tabs [Romance, Anime] and pages 0 and 1 for their
            // ids.
            for (category in categories.categoryChatList) {
                // The "for you" category gets no tab of its own
                val tagName = category.tagName.lowercase(Locale.ROOT)
                // The match is on a substring of the lower-cased name, so any name containing that
                // phrase, in any letter case, is skipped.
                if (tagName.contains("for you")) continue
                tagIds.add(category.tagId)
                tagNames.add(category.tagName)
            }
            tabAdapter.updateTabs(tagNames)
            // The limit equals the page count, so every category page stays alive once it has been
            // created; the pager takes no limit below 1, as with no category pages.
            binding.viewPager.offscreenPageLimit = tagIds.size.coerceAtLeast(1)
            // Every emission replaces the adapter, so all pages are rebuilt from the new id list.
            binding.viewPager.adapter = TabPagerAdapter(this, tagIds)
        }
    }

    /**
     * Pages are keyed by position; the page at position i shows the category tags[i].
     */
    class TabPagerAdapter(
        fragment: Fragment,
        private val tags: List<String>
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return tags.size
        }

        override fun createFragment(position: Int): Fragment {
            // ViewPager2 asks only for positions below getItemCount, so the index stays in range.
            return RoleListFragment.newInstance(tags[position])
        }
    }

    companion object {
        /**
         * Takes no arguments because all content comes from the shared role list.
         */
        fun newInstance(): HomeRoleListFragment = HomeRoleListFragment()
    }
}
