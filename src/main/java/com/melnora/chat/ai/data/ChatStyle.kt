/*
 * Holds the global bubble text size and color. updateFromSettings refreshes them from
 * Jaltavan.AppCache, and until it is called the defaults apply.
 */
package com.melnora.chat.ai.data

import android.graphics.Color

object ChatStyle {
        // In dp, as the bubbles apply it, like the values of sizeFor.
        var textSize: Float = 15f
        var bubbleColor: Int = Color.parseColor("#6659FE")
        private var textColor: Int = Color.parseColor("#FFFFFF")

        fun updateFromSettings() {
            val settings = Jaltavan.AppCache
            textSize = sizeFor(settings.getBubbleTextSize())
            // A stored white is treated as unset and replaced by the default #6659FE.
            bubbleColor = settings.getRoleBubbleColor().let { color ->
                if (color == Color.WHITE) Color.parseColor("#6659FE") else color
            }
        }

        /**
         * Maps "small" to 13 and "large" to 18. Any other string gives 15.
         */
        fun sizeFor(textSize: String): Float {
            return when (textSize) {
                "small" -> 13f
                "large" -> 18f
                else -> 15f
            }
        }
    }
