/*
 * Maps fixed English plan and tab labels to string resources; the "1 Week" and "Weekly" styles of
 * name share one resource for each period.
 */
package com.melnora.chat.ai.util

import android.content.Context
import com.ai.friend.chat.bot.R

/**
 * 标题本地化辅助方法。
 * 将固定英文标题映射到多语言字符串资源，未匹配时原样返回。
 */
object PlanTitleLocalizer {
    /**
     * Matching is exact and case-sensitive, so "weekly" or "1 week" falls through and comes back
     * unchanged.
     */
    fun localize(name: String, context: Context): String = when (name) {
        "1 Week" -> context.getString(R.string.sub_weekly_title)
        "1 Month" -> context.getString(R.string.sub_monthly_title)
        "1 Year" -> context.getString(R.string.sub_yearly_title)
        "Weekly" -> context.getString(R.string.sub_weekly_title)
        "Monthly" -> context.getString(R.string.sub_monthly_title)
        "Yearly" -> context.getString(R.string.sub_yearly_title)
        "Boy" -> context.getString(R.string.tab_boy)
        "Girl" -> context.getString(R.string.tab_girl)
        "Hot" -> context.getString(R.string.tab_hot)
        else -> name
    }
}
