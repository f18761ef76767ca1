/*
 * Shows a list of color ints as tinted swatches and marks the one equal to selectedColor. The
 * caller fills it with setColors, can preset the choice with selectColor, and hears about taps
 * through setOnColorClickListener. Every change of data or choice rebinds all rows.
 */
package com.melnora.chat.ai.ui.adapter

import Arround.ItemBubbleColorBinding
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BubbleColorListAdapter : RecyclerView.Adapter<BubbleColorListAdapter.ViewHolder>() {

    private val colors = mutableListOf<Int>()
    /**
     * Compared with entries by value, so if the list holds the same int twice, both rows show the
     * mark. Until it is set, only an entry equal to 0 is marked.
     */
    var selectedColor: Int = 0
        private set

    private var colorClickListener: (color: Int) -> Unit = {}

    @SuppressLint("NotifyDataSetChanged")
    fun setColors(data: List<Int>) {
        colors.clear()
        colors.addAll(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectColor(color: Int) {
        selectedColor = color
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val color = colors[position]
        with(holder.binding) {
            this.colorView.backgroundTintList = ColorStateList.valueOf(color)
            this.selectView.visibility =
                if (selectedColor == colors[position]) View.VISIBLE
                else View.GONE
        }
        // The color is captured at bind time. The choice is stored and the rows are redrawn before
        // the listener runs, so the listener already sees the new selectedColor.
        holder.itemView.setOnClickListener {
            selectedColor = color
            notifyDataSetChanged()
            colorClickListener.invoke(color)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemBubbleColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun setOnColorClickListener(listener: (color: Int) -> Unit) {
        this.colorClickListener = listener
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    class ViewHolder(val binding: ItemBubbleColorBinding) : RecyclerView.ViewHolder(binding.root)
}
