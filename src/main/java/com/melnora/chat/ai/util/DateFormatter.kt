package com.melnora.chat.ai.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    /**
     * @param pattern yyyy-MM-dd
     */
    fun formatDate(timestamp: Long, pattern: String): String {
        // An invalid pattern makes SimpleDateFormat throw, and the result is then an empty string.
        return kotlin.runCatching {
            val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
            val date = Date(timestamp)
            dateFormat.format(date)
        }.getOrElse { "" }
    }


    // Counts years of 360 days each.
    fun yearsBetween(dob: Long, current: Long): Int {
        // Inputs are treated as seconds, so values 31,104,000 apart give 1.
        return ((current - dob) / (360 * 24 * 60 * 60)).toInt()
    }

    // Whole days between two millisecond timestamps, truncated.
    fun daysBetween(start: Long, end: Long): Long {
        return (end - start) / (24 * 60 * 60 * 1000L)
    }
}
