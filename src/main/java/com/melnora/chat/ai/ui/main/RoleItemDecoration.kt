/*
 * Adds a 12dp left offset to each RecyclerView item except the first one.
 */
package com.melnora.chat.ai.ui.main

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class RoleItemDecoration : RecyclerView.ItemDecoration() {

    private val spacing = SizeUtils.dp2px(12f)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Position 0 gets no left offset, while positions 1 and 2 each get 12dp; NO_POSITION (-1),
        // for a view being removed, also gets none.
        val position = parent.getChildAdapterPosition(view)
        // No left spacing before the first item
        if (position >= 1) {
            outRect.left = spacing
        }
    }
}
