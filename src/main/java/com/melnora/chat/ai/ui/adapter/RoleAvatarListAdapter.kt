package com.melnora.chat.ai.ui.adapter

import Arround.RoleAvatarItemBinding
import Garlerio.RoleAvatar
import Garlerio.toAvatarModel
import Ixnevik.setRoundCorners
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide

/**
 * Avatar list with a single selection, marked by selectedView on the item at selectedPosition.
 */
class RoleAvatarListAdapter : RecyclerView.Adapter<RoleAvatarListAdapter.RoleAvatarViewHolder>() {

    private val avatars = mutableListOf<RoleAvatar>()

    /**
     * Defaults to the first item.
     */
    private var selectedPosition = 0

    private var itemSelectListener: (position: Int) -> Unit = { _ -> }

    fun setAvatars(data: List<RoleAvatar>) {
        avatars.clear()
        avatars.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Changes the selection without notifying the select listener.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RoleAvatarViewHolder {
        val binding = RoleAvatarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoleAvatarViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RoleAvatarViewHolder, position: Int) {
        val avatar = avatars[position]
        holder.binding.run {
            ivCover.run {
                setRoundCorners(SizeUtils.dp2px(6f))
            }
            selectedView.apply {
                setRoundCorners(SizeUtils.dp2px(7f))
                this.isVisible = selectedPosition == position
            }
            Glide.with(ivCover).load(avatar.toAvatarModel()).into(ivCover)
        }

        holder.itemView.setOnClickListener {
            val lastPosition = selectedPosition
            // The adapter position is read at click time, so a recycled or moved holder reports
            // its current position.
            selectedPosition = holder.absoluteAdapterPosition
            // Only the old and new items rebind, which hides the previous marker and shows the new
            // one.
            notifyItemChanged(lastPosition)
            notifyItemChanged(selectedPosition)
            itemSelectListener.invoke(holder.absoluteAdapterPosition)
        }
    }

    override fun getItemCount(): Int = avatars.size

    fun setItemSelectListener(listener: (position: Int) -> Unit) {
        this.itemSelectListener = listener
    }

    fun getAvatar(position: Int): RoleAvatar? {
        // Returns null for positions outside the list.
        return avatars.getOrNull(position)
    }

    class RoleAvatarViewHolder(val binding: RoleAvatarItemBinding) : RecyclerView.ViewHolder(binding.root)
}
