/*
 * A pager built on RecyclerView: a PagerSnapHelper settles scrolling on one item, and item
 * animations are zeroed. A scroll listener reports the snapped item's position once scrolling
 * stops on a page other than the one last recorded in currentPage.
 */
package com.melnora.chat.ai.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

class PageSnapRecyclerView(context: Context, attributeSet: AttributeSet) :
    RecyclerView(context, attributeSet) {
    private var pageSelectListener: (page: Int) -> Unit = {}
    /**
     * This starts at 0, so resting on the first item is never reported.
     */
    private var currentPage: Int = 0

    init {
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(this)
        // Turn off all item animation durations and change animations
        val animator = itemAnimator
        animator?.setAddDuration(0L)
        animator?.setChangeDuration(0L)
        animator?.setMoveDuration(0L)
        animator?.setRemoveDuration(0L)
        (animator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager ?: return
                val snapView = snapHelper.findSnapView(layoutManager) ?: return
                val position: Int = layoutManager.getPosition(snapView)
                // Swiping from page 0 to page 1 passes through dragging and settling. Only at idle
                // does the snapped position 1 differ from currentPage 0, so the listener receives
                // 1 once.
                if (position != currentPage && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (position != NO_POSITION) {
                        pageSelectListener.invoke(position)
                    }
                    // NO_POSITION is stored here too, without being reported.
                    currentPage = position
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    fun setPageSelectListener(listener: (page: Int) -> Unit) {
        pageSelectListener = listener
    }
}
