/*
 * Displays a list of photo strings as images and hands the tapped item's string back to a
 * listener. setPhotos replaces the whole list and rebinds every row. Each string serves both as
 * the Glide load model and as the value passed on click.
 */
package com.melnora.chat.ai.ui.adapter

import Arround.ItemRoleInfoPhotoBinding
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class RoleInfoPhotoListAdapter : RecyclerView.Adapter<RoleInfoPhotoListAdapter.RolePhotoViewHolder>() {

    private val photos = mutableListOf<String>()

    private var itemClickListener: (photo: String) -> Unit = { _ -> }

    @SuppressLint("NotifyDataSetChanged")
    fun setPhotos(data: List<String>) {
        photos.clear()
        photos.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RolePhotoViewHolder {
        val binding = ItemRoleInfoPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RolePhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RolePhotoViewHolder, position: Int) {
        // This string is both loaded into the cover view and captured by this row's click handler.
        val avatar = photos[position]
        holder.binding.run {
            Glide.with(cover).load(avatar).into(cover)
        }

        // The handler is replaced on each bind, so a recycled row always reports the photo it
        // currently shows.
        holder.itemView.setOnClickListener {
            itemClickListener.invoke(avatar)
        }
    }

    fun setItemClickListener(listener: (photo: String) -> Unit) {
        this.itemClickListener = listener
    }

    override fun getItemCount(): Int = photos.size

    class RolePhotoViewHolder(val binding: ItemRoleInfoPhotoBinding) : RecyclerView.ViewHolder(binding.root)
}
