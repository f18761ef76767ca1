/*
 * Adds view helpers that push margins clear of the system bars and that drop repeated taps. Each
 * inset helper records the starting margin once and adds the current inset on every dispatch. Both
 * install the single ViewCompat insets listener, so enabling one replaces the other on the same
 * view. Tap filtering keeps the last accepted click time in a view tag.
 */
package com.melnora.chat.ai.util

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.BarUtils

fun View.setTopInsetMargin(enabled: Boolean) {
    if (enabled) {
        // The base is read once, when the helper is enabled, so repeated inset passes add to it
        // rather than stacking: a base of 8 with a top inset of 24 gives 32 on every pass.
        val baseTopMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
            val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val topInset = if (isLandscape) 0 else insets.top
            (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(leftMargin, topInset + baseTopMargin, rightMargin, bottomMargin)
                view.layoutParams = this
            }
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

fun View.setBottomInsetMargin(enabled: Boolean) {
    if (enabled) {
        val baseBottomMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val bottomInset = insets.bottom
            // An inset taller than the reported navigation bar height is skipped and the margin
            // stays as it was; with a 48 px bar, an inset of 48 gives the base plus 48.
            if (bottomInset <= BarUtils.getNavBarHeight()) {
                (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(leftMargin, topMargin, rightMargin, baseBottomMargin + bottomInset)
                    view.layoutParams = this
                }
            }
            windowInsets
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

private const val TAG_KEY_LAST_CLICK_TIME = -2076695469
private const val DEFAULT_CLICK_INTERVAL = 500L

/**
 * 实现屏蔽重复点击事件
 * @param interval 拦截时长(毫秒)，传0时使用默认500毫秒
 */
fun View.isFastClick(interval: Long): Boolean {
    val targetInterval: Long = if (interval == 0L) DEFAULT_CLICK_INTERVAL else interval
    val currentClickTime = System.currentTimeMillis()
    // A missing tag reads as 0, so the first click passes and records its time.
    val lastClickTime = getTag(TAG_KEY_LAST_CLICK_TIME) as Long? ?: 0L
    if (lastClickTime > currentClickTime) {
        // 时钟被重置过， 解除按键锁
        setTag(TAG_KEY_LAST_CLICK_TIME, 0L)
        return false
    } else {
        // Blocked taps leave the tag unchanged, so the window counts from the last accepted click:
        // with a last click at 1000 and an interval of 500, a tap at 1300 is blocked and one at
        // 1600 passes.
        if (currentClickTime - lastClickTime < targetInterval) {
            return true
        }
        setTag(TAG_KEY_LAST_CLICK_TIME, currentClickTime)
        return false
    }
}

/**
 * 实现屏蔽重复点击事件，拦截时长为默认500毫秒
 */
fun View.isFastClick(): Boolean {
    return isFastClick(DEFAULT_CLICK_INTERVAL)
}

/**
 * Click listener that drops repeat taps within isFastClick's 500 ms. needAd is accepted for callers
 * that show an ad from their own click handling; the listener itself does not use it.
 */
fun View.setOnSingleClickListener(needAd: Boolean = false, onClick: (View) -> Unit = {}) {
    // This replaces any earlier click listener, and the timing tag is shared with every other
    // isFastClick call on the same view.
    setOnClickListener { if (!it.isFastClick()) onClick(it) }
}
