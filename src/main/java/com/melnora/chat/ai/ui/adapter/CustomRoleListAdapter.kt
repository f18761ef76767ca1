/*
 * Shows RoleItem tiles, plus a trailing "add" tile when there are fewer than three roles. The add
 * tile is stored as an empty String in the same list. getItemViewType tells the two kinds apart by
 * type, and onCreateViewHolder inflates the matching layout. Role tiles load an image with Glide
 * and show the role name. Each tile's tap goes to onItemClick or onAddClick unless the view's
 * isFastClick check returns true. setRoleItems replaces the whole list and redraws it.
 */
package com.melnora.chat.ai.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnora.chat.ai.data.response.RoleItem
import Arround.ItemCustomRoleAddBinding
import Arround.ItemCustomRoleListBinding
import com.melnora.chat.ai.util.isFastClick

import com.bumptech.glide.Glide

import java.io.File

class CustomRoleListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Holds RoleItem entries plus an empty String marking the "add" slot
    private val items = mutableListOf<Any>()

    fun setRoleItems(data: List<RoleItem>) {
        items.clear()
        items.addAll(data)
        // Example: two roles give three entries ending in the add tile; three or more roles give
        // no add tile.
        if (items.size < 3) {
            items.add("")
        }
        notifyDataSetChanged()
    }

    var onItemClick: (RoleItem) -> Unit = {}

    var onAddClick: () -> Unit = {}

    override fun getItemViewType(position: Int): Int {
        // 1 marks the add tile and 0 a role, and onCreateViewHolder relies on these same values.
        return if (items.get(position) is String) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val entity = items.get(position)
        if (holder is RoleItemViewHolder && entity is RoleItem) {
            val poster = entity.roleAvatars.firstOrNull()
            // Uses the first avatar, or the role icon when roleAvatars is empty.
            val imagePath = poster ?: entity.roleIcon
            val imageResource: Any = if (imagePath.startsWith("file://")) {
                File(imagePath.replace("file://", ""))
            } else {
                imagePath
            }
            Glide.with(holder.binding.cover).load(imageResource).into(holder.binding.cover)
            holder.binding.tvRoleName.text = entity.roleName
            holder.itemView.setOnClickListener {
                // Drops the tap when isFastClick reports true for this view.
                if (!it.isFastClick()) {
                    onItemClick.invoke(entity)
                }
            }
        } else if (holder is AddViewHolder) {
            holder.itemView.setOnClickListener {
                if (!it.isFastClick()) {
                    onAddClick.invoke()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 gets the add layout; any other value gets the role layout.
        if (viewType == 1) {
            val binding =
                ItemCustomRoleAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AddViewHolder(binding)
        } else {
            val binding =
                ItemCustomRoleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RoleItemViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class RoleItemViewHolder(val binding: ItemCustomRoleListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The binding is kept but not read when binding, since the add tile only needs its click
     * listener.
     */
    class AddViewHolder(private val binding: ItemCustomRoleAddBinding) : RecyclerView.ViewHolder(binding.root)

}
