/*
 * Shows up to three local image files as tiles, with an empty-string entry acting as the trailing
 * "add photo" tile that opens the picker through onPickPhoto. addPhoto swaps that tile for the new
 * path and re-adds it while the list is below maxCount. Each tile's delete button edits the list
 * in place so a single trailing add tile returns. It then reports the removed path through
 * onDeletePhoto. Every change redraws the whole list with notifyDataSetChanged.
 */
package com.melnora.chat.ai.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import Arround.ItemCustomPhotoBinding

import java.io.File

class CustomPhotoListAdapter() : RecyclerView.Adapter<CustomPhotoListAdapter.PhotoViewHolder>() {

    // An empty entry marks the "add photo" slot
    private val photos = mutableListOf<String>("")

    private val maxCount = 3

    val photoPaths: List<String>
        get() = photos

    fun addPhoto(filePath: String){
        // Drop the trailing "add photo" slot before appending
        photos.removeLast()
        photos.add(filePath)
        // Example: ["a",""] plus "b" gives ["a","b"] and then ["a","b",""]; adding "c" gives
        // ["a","b","c"] with no add tile left.
        if(photos.size < maxCount){
            photos.add("")
        }
        notifyDataSetChanged()
    }

    var onPickPhoto: () -> Unit = {}

    var onDeletePhoto: (String) -> Unit = {}

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {

        val path = photos[position]
        if(path.isEmpty()){
            holder.binding.deleteButton.visibility = View.GONE
            holder.binding.ivPlaceholder.visibility = View.VISIBLE
            // Clears any image left in a recycled holder from an earlier photo.
            holder.binding.cover.setImageDrawable(null)
        }else{
            holder.binding.deleteButton.visibility = View.VISIBLE
            holder.binding.ivPlaceholder.visibility = View.GONE
            Glide.with(holder.binding.cover)
                .load(File(path))
                .into(holder.binding.cover)
        }

        holder.itemView.setOnClickListener {
            // Taps on photo tiles do nothing; only the add tile reacts.
            if(path.isEmpty()){
                onPickPhoto.invoke()
            }
        }
        holder.binding.deleteButton.setOnClickListener {
            // Reads the position at click time, because deletions shift entries after this holder
            // was bound.
            val currentPosition = holder.absoluteAdapterPosition
            // The last entry is a photo only when the list is full, so it turns back into the add
            // tile: ["a","b","c"] minus "c" gives ["a","b",""].
            if(currentPosition == photos.size - 1){
                photos[currentPosition] = ""
            }else{
                photos.removeAt(currentPosition)
                // Example: ["a","b","c"] minus "a" leaves ["b","c"], whose last entry is a photo,
                // so the add tile is appended again.
                if(photos.isEmpty() || photos.last().isNotEmpty()){
                    photos.add("")
                }
            }
            // Reports the path captured when the tile was bound.
            onDeletePhoto.invoke(path)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = ItemCustomPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    class PhotoViewHolder(val binding: ItemCustomPhotoBinding) : RecyclerView.ViewHolder(binding.root)

}
