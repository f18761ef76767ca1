/*
 * Shows a row of avatar images with one highlighted as selected and reports which index the user
 * taps. The selection starts at index 0 and is stored only as a position, so it refers to whatever
 * avatar sits there after setAvatars. Taps rebind just the old and new rows, while
 * setSelectedPosition rebinds everything and does not call the select listener.
 */
package com.melnora.chat.ai.ui.adapter

import Arround.ItemRoleAvatarListBinding
import Garlerio.RoleAvatarVo
import Garlerio.backgroundOrAvatar
import Ixnevik.setRoundOutline
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide

class RoleAvatarListAdapter : RecyclerView.Adapter<RoleAvatarListAdapter.RoleAvatarViewHolder>() {

    private val avatars = mutableListOf<RoleAvatarVo>()

    /**
     * Compared against each bound position to toggle the selection overlay.
     */
    private var selectedPosition = 0

    private var itemSelectListener: (position: Int) -> Unit = { _ -> }

    fun setAvatars(data: List<RoleAvatarVo>) {
        avatars.clear()
        avatars.addAll(data)
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RoleAvatarViewHolder {
        val binding = ItemRoleAvatarListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoleAvatarViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RoleAvatarViewHolder, position: Int) {
        val avatar = avatars[position]
        holder.binding.run {
            ivCover.run {
                setRoundOutline(SizeUtils.dp2px(6f))
            }
            selectedView.apply {
                setRoundOutline(SizeUtils.dp2px(7f))
                this.isVisible = selectedPosition == position
            }
            // The model comes from backgroundOrAvatar, so the cover image may differ from the
            // plain avatar field.
            Glide.with(ivCover).load(avatar.backgroundOrAvatar()).into(ivCover)
        }

        holder.itemView.setOnClickListener {
            val lastPosition = selectedPosition
            // Reads the holder's current position at tap time rather than the bind-time position.
            selectedPosition = holder.absoluteAdapterPosition
            // Rebinding both rows hides the overlay on the previous pick and shows it on the new
            // one; tapping the selected row rebinds it twice with no visible change.
            notifyItemChanged(lastPosition)
            notifyItemChanged(selectedPosition)
            itemSelectListener.invoke(holder.absoluteAdapterPosition)
        }
    }

    override fun getItemCount(): Int = avatars.size

    fun setItemSelectListener(listener: (position: Int) -> Unit) {
        this.itemSelectListener = listener
    }

    fun getAvatar(position: Int): RoleAvatarVo? {
        // Returns null for an index outside the list instead of throwing.
        return avatars.getOrNull(position)
    }

    class RoleAvatarViewHolder(val binding: ItemRoleAvatarListBinding) : RecyclerView.ViewHolder(binding.root)
}
