/*
 * Adds spacing around RecyclerView items: every item gets right and bottom offsets, while the item
 * at adapter position 0 also gets top and leading offsets.
 */
package com.melnora.chat.ai.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(horizontalSpacing: Int, verticalSpacing: Int) : RecyclerView.ItemDecoration() {
    private var leftSpacing = horizontalSpacing
    private var rightSpacing = horizontalSpacing
    private var topSpacing = verticalSpacing
    private var bottomSpacing = verticalSpacing

    private var reverseLayout: Boolean = false;

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // A view whose adapter position is unknown gets NO_POSITION (-1) here, so it is spaced
        // like the first item.
        if (parent.getChildAdapterPosition(view) > 0) {

        } else {
            if (reverseLayout) {
                outRect.right = leftSpacing
            } else {
                outRect.left = leftSpacing
            }
            outRect.top = topSpacing
        }

        outRect.right = rightSpacing
        outRect.bottom = bottomSpacing
    }
}
