/*
 * Shows a list of roles as cover images and keeps one item marked as selected. setItems copies the
 * given roles into the adapter's own list and redraws every row. onBindViewHolder finds each cover
 * as a mipmap resource built from roleType, and draws a gradient border on the row whose position
 * equals selectedPosition. A tap moves selectedPosition to that row, redraws the old and new rows,
 * then passes the role to the listener set through setOnItemClickListener. The selection is stored
 * only as an index, so after setItems the same index stays selected even if a different role now
 * sits there.
 */
package com.melnora.chat.ai.ui.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import Arround.ItemGirlListBinding
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.melnora.chat.ai.base.BaseApplication
import com.melnora.chat.ai.data.response.RoleItem
import Ixnevik.setRoundOutline
import Seecatch.RoundedGradientDrawable
import java.util.Locale

/**
 * setItems fills the list and setOnItemClickListener sets the click handler.
 */
class GirlListAdapter : RecyclerView.Adapter<GirlListAdapter.ViewHolder>() {

    private val items = mutableListOf<RoleItem>()
    /**
     * Defaults to a no-op, so taps before setOnItemClickListener is called do nothing.
     */
    private var itemClickListener: (RoleItem) -> Unit = {}
    /**
     * Starts at 0, so the first row is highlighted before any tap. With an empty list no row
     * matches.
     */
    private var selectedPosition = 0

    class ViewHolder(val binding: ItemGirlListBinding) : RecyclerView.ViewHolder(binding.root)

    // Gradient border shown around the selected avatar
    private fun createBackground(): Drawable {
        /**
         * A new drawable is built on every bind of the selected row rather than shared between
         * rows.
         */
        val background = RoundedGradientDrawable().apply {
            setColors(
                intArrayOf(
                    "#FC267C".toColorInt(),
                    "#FE6A59".toColorInt(),
                )
            )
            setCornerRadius(SizeUtils.dp2px(12f))
            setStrokeWidth(SizeUtils.dp2px(2f))
        }
        return background
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            // Both branches set visibility and background because holders are recycled. Without
            // the else branch, a reused view would keep the border of an earlier selection.
            if (selectedPosition == position) {
                selectBg.visibility = View.VISIBLE
                selectView.background = createBackground()
            } else {
                selectBg.visibility = View.GONE
                selectView.background = null
            }
            root.setRoundOutline(SizeUtils.dp2px(12f))
            // For example, roleType "ABC" looks up mipmap "role_abc_1". Lowercasing ignores the
            // device locale. The result is 0 when no such resource exists.
            val resourceId = cover.context.resources.getIdentifier(
                "role_${item.roleType.lowercase(Locale.ROOT)}_1",
                "mipmap",
                BaseApplication.context.packageName
            )
            // The size override makes Glide decode the resource at 80x110 dp instead of the view's
            // measured size.
            Glide.with(cover)
                .load(resourceId)
                .override(SizeUtils.dp2px(80f), SizeUtils.dp2px(110f))
                .into(cover)
            root.setOnClickListener {
                // Refresh both the newly selected and the previously selected item
                val previousPos = selectedPosition
                // Reads the holder's current position at tap time, because the bind-time position
                // captured in this closure can be stale after list changes.
                selectedPosition = holder.absoluteAdapterPosition
                notifyItemChanged(selectedPosition)
                // When the already selected row is tapped again, both calls refresh the same
                // position.
                notifyItemChanged(previousPos)
                itemClickListener(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGirlListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<RoleItem>) {
        items.clear()
        items.addAll(data)
        // Redraws every row after a full replacement. selectedPosition is left unchanged.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (RoleItem) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount() = items.size


}
