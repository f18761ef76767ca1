/*
 * Text view that reads a style and an optional stroke weight from XML and thickens glyphs either
 * with a bold typeface or by stroking the text outline.
 */
package com.melnora.chat.ai.widgets

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

open class YoloTextView(context: Context, set: AttributeSet?) : AppCompatTextView(context, set)
{
    private var textStyle = 0
    private var textWeight = 0f

    fun setBoldWeight()
    {
        // Filling and stroking each glyph with strokes 0.8 dp wide widens the letters without
        // changing the typeface.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = resources.displayMetrics.density * 0.8f
    }

    fun setNormalWeight()
    {
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    fun setMiddleWeight()
    {
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    init
    {
        initView(context, set)
    }

    private fun initView(context: Context, set: AttributeSet?)
    {
        val a = context.theme.obtainStyledAttributes(set, com.ai.friend.chat.bot.R.styleable.YoloTextView, 0, 0)
        textStyle = a.getInt(com.ai.friend.chat.bot.R.styleable.YoloTextView_yoloTextStyle, 0)
        textWeight = a.getDimension(com.ai.friend.chat.bot.R.styleable.YoloTextView_yoloTextWeight, 0f)
        a.recycle()
        // Style 1 selects the bold typeface and style 2 the stroked outline; other values keep the
        // typeface from XML.
        when (textStyle)
        {
            1 -> setMiddleWeight()
            2
            -> setBoldWeight()
            else
            -> {
            }
        }
        // A nonzero yoloTextWeight overrides any stroke width chosen by the style above.
        if (textWeight != 0f)
        {
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = textWeight
        }
    }

}
