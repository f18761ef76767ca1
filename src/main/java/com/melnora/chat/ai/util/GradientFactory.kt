/*
 * Builds a rounded drawable with a two-color gradient, passing radius and stroke width through
 * unchanged; each call returns a new drawable with the same fixed colors.
 */
package com.melnora.chat.ai.util

import android.graphics.Color
import android.graphics.drawable.Drawable

object GradientFactory {
    fun create(radius: Int, strokeWidth: Int): Drawable {
        return Seecatch.RoundedGradientDrawable().apply {
            setColors(
                intArrayOf(
                    Color.parseColor("#FC267C"),
                    Color.parseColor("#FE6A59")
                )
            )
            setCornerRadius(radius)
            setStrokeWidth(strokeWidth)
        }
    }
}
