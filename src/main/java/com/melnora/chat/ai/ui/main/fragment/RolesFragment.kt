/*
 * Shows a list of roles from a shared observed list and, when one is tapped, displays that role's
 * image, name and greeting. onCreateView inflates the binding, then onViewCreated runs initView,
 * initData and initEvents in that order. initView wires item taps to bindRole, which records the
 * selected role and updates the header views. initData observes UserRoleListManager.userRoleList
 * for the fragment's view lifecycle and replaces the adapter's items on each emission.
 */
package com.melnora.chat.ai.ui.main.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ai.friend.chat.bot.R
import Arround.FragmentRolesBinding
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.melnora.chat.ai.base.common.BaseFragment
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.data.response.RoleItem
import com.melnora.chat.ai.ui.adapter.GirlListAdapter
import com.melnora.chat.ai.util.setTopInsetMargin

class RolesFragment : BaseFragment(R.layout.fragment_roles) {

    companion object

    private val adapter: GirlListAdapter by lazy { GirlListAdapter() }
    /**
     * Set only by bindRole, so it stays null until the user taps an item.
     */
    private var selectedRole: RoleItem? = null
    private lateinit var binding: FragmentRolesBinding

    override fun initView(bundle: Bundle?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, and every other method reads it, so none of them may run before
        // this assignment.
        binding = FragmentRolesBinding.inflate(inflater)
        return binding.root
    }

    private fun initView() {
        binding.tvName.setTopInsetMargin(true)
        binding.roleRecyclerView.addItemDecoration(RoleSpacingDecoration())
        adapter.setOnItemClickListener { role ->
            bindRole(role)
        }
        binding.roleRecyclerView.adapter = adapter
        binding.chatButton.setOnClickListener {
            selectedRole?.let {
                activity
            }
        }
    }

    // Adds a wider left margin before the first item and a fixed gap after every item.
    class RoleSpacingDecoration : RecyclerView.ItemDecoration() {
        private val firstLeftSpacePx = ConvertUtils.dp2px(40f)
        private val rightSpacePx = ConvertUtils.dp2px(8f)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // The check uses <= 0 rather than == 0, so NO_POSITION (-1), returned for a view with
            // no adapter position, also gets the wide left margin.
            if (position <= 0) {
                outRect.left = firstLeftSpacePx
            }
            outRect.right = rightSpacePx
        }
    }

    private fun loadRoleImage(role: String) {
        // A result of 0 means no matching resource, so nothing loads and the previous image stays
        // on screen.
        getRoleImageResId(role).takeIf { it != 0 }?.also {
            Glide.with(binding.roleImage)
                .load(it)
                .transition(DrawableTransitionOptions.withCrossFade(800))
                .into(binding.roleImage)
        }
    }

    private fun bindRole(item: RoleItem) {
        selectedRole = item
        // Lowercasing keeps the lookup in line with Android's lowercase resource names, so
        // roleType "Luna" becomes "role_luna_1".
        item.roleType.lowercase().let {
            loadRoleImage(it)
        }
        binding.tvName.text = item.roleName
        binding.tvHello.text = item.prologue.text
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView attaches the adapter before initData starts sending it items.
        initView()
        initData()
        initEvents()
    }

    private fun initData() {
        UserRoleListManager.userRoleList.observe(viewLifecycleOwner) { roles ->
            adapter.setItems(roles.categoryChatList.flatMap { it.chatList })
        }
    }

    private fun initEvents() {
    }

    // Resolves the mipmap "role_<type>_1"; returns 0 when no such resource exists.
    private fun getRoleImageResId(role: String): Int {
        val resourceName = "role_${role}_1"
        return resources.getIdentifier(resourceName, "mipmap", context?.packageName ?: "")
    }
}
