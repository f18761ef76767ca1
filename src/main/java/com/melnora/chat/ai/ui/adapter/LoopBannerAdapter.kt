/*
 * Binds roles into a carousel built on com.youth.banner's BannerAdapter, which calls
 * onCreateHolder and onBindView in place of the usual RecyclerView methods. The list passed to the
 * constructor is the same one handed to BannerAdapter, so updateItems refills it in place instead
 * of swapping it. Both the chat button and the whole card report the bound role to the listener
 * from setOnChatClickListener.
 */
package com.melnora.chat.ai.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import Arround.ItemLoopBannerBinding
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.melnora.chat.ai.data.response.RoleItem
import com.melnora.chat.ai.util.isFastClick
import Ixnevik.setRoundOutline
import com.youth.banner.adapter.BannerAdapter

class LoopBannerAdapter(private val items: MutableList<RoleItem>) :
    BannerAdapter<RoleItem, LoopBannerAdapter.ViewHolder>(items) {

    private var chatClickListener: (RoleItem) -> Unit = {}

    class ViewHolder(val binding: ItemLoopBannerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The argument must be a different list from the one held. Passing the same instance clears it
     * before copying, leaving the banner empty.
     */
    fun updateItems(items: MutableList<RoleItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setOnChatClickListener(listener: (RoleItem) -> Unit) {
        chatClickListener = listener
    }

    override fun onBindView(holder: ViewHolder, data: RoleItem, position: Int, size: Int) {
        holder.binding.apply {
            root.setRoundOutline(SizeUtils.dp2px(15f))
            Glide.with(cover).load(data.roleImage).into(cover)
            tvName.text = data.roleName
            tvVip.visibility = if (data.isVip) View.VISIBLE else View.GONE
            chatButton.setOnClickListener {
                // Returns early when isFastClick flags this tap, so rapid repeat taps do not call
                // the listener again.
                if (it.isFastClick()) return@setOnClickListener
                chatClickListener(data)
            }
        }
        // A tap on the card outside the button triggers the same listener, with the same
        // fast-click check.
        holder.itemView.setOnClickListener {
            if (it.isFastClick()) return@setOnClickListener
            chatClickListener(data)
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = ItemLoopBannerBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return ViewHolder(binding)
    }

}
