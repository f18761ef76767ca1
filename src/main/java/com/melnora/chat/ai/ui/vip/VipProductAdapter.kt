/*
 * Lists plans in a RecyclerView with a single selection. setData replaces the whole list, and each
 * bind fills in the texts and marks the row as selected when it matches the stored position. A tap
 * moves that position and rebinds every row, and callers read the choice through selectedProduct.
 */
package com.melnora.chat.ai.ui.vip

import Arround.ItemPurchaseListBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.melnora.chat.ai.util.PlanTitleLocalizer

class VipProductAdapter : RecyclerView.Adapter<VipProductAdapter.ProductViewHolder>() {


    private val items = mutableListOf<VipProduct>()


    private var selectedPosition: Int = 0

    /**
     * This throws when the stored index is out of range, because setData does not reset it. For
     * example, index 2 fails after setData is given one item, and index 0 fails on an empty list.
     */
    val selectedProduct: VipProduct
        get() = items[selectedPosition]

    fun setData(data: List<VipProduct>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = items[position]

        holder.binding.apply {
            tvTitle.text = PlanTitleLocalizer.localize(item.title, tvTitle.context)
            tvPrice.text = item.price
            tvDiscountStr.isVisible = item.discountStr.isNotEmpty()
            tvDiscountStr.text = item.discountStr

        }

        holder.binding.let {
            it.itemView.isSelected = selectedPosition == position
            it.tvTitle.isSelected = selectedPosition == position
            it.tvPrice.isSelected = selectedPosition == position
            it.tvDiscountStr.isSelected = selectedPosition == position

        }

        holder.binding.root.setOnClickListener {
            // adapterPosition gives the holder's current position rather than the one captured at
            // bind time, so the index stays correct if rows have shifted since the bind.
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            ItemPurchaseListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ProductViewHolder(val binding: ItemPurchaseListBinding) :
        RecyclerView.ViewHolder(binding.root)

}
