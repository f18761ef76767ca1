/*
 * Shows tab titles, each passed through PlanTitleLocalizer, with one tab marked selected. A tap
 * only reports the tapped position to the listener and does not change selectedPosition. The
 * listener must call selectPosition for the highlight to move. Both selectPosition and updateTabs
 * redraw every row.
 */
package com.melnora.chat.ai.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import Arround.ItemHomeTabBinding
import com.melnora.chat.ai.util.PlanTitleLocalizer

class HomeTabListAdapter : RecyclerView.Adapter<HomeTabListAdapter.ViewHolder>() {

    private val tabs = mutableListOf<String>()
    private var itemClickListener: (Int) -> Unit = {}
    /**
     * Starts at 0, so the first tab is shown selected until selectPosition is called.
     */
    private var selectedPosition = 0

    class ViewHolder(val binding: ItemHomeTabBinding) : RecyclerView.ViewHolder(binding.root)

    fun selectPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun updateTabs(data: List<String>) {
        tabs.clear()
        tabs.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = tabs[position]
        holder.binding.apply {
            tvName.text = PlanTitleLocalizer.localize(item, tvName.context)
            // isSelected lets the label's selector-based styling show the active tab.
            tvName.isSelected = position == selectedPosition
        }
        holder.itemView.setOnClickListener {
            itemClickListener(holder.absoluteAdapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomeTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount() = tabs.size

}
