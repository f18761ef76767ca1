/*
 * Draws a circular progress ring: a translucent track circle, with a gradient arc stroked over it
 * at the same width. The arc's gradient shader is rebuilt whenever measurement sees a non-zero
 * size. The circle radius and the arc bounds are computed lazily on the first draw, from the
 * laid-out size and padding.
 */
package com.melnora.chat.ai.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils

class GradientProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private lateinit var circlePaint: Paint
    private lateinit var arcPaint: Paint
    private var maxProgress = 100f
    private var sweepAngle = 0f
    private var trackColor = Color.parseColor("#80FFFFFF")
    private var strokeColor = Color.BLACK
    private var strokeWidth = SizeUtils.dp2px(5f).toFloat()
    /**
     * Android measures arc angles clockwise from 3 o'clock, so -90 starts the arc at 12 o'clock.
     */
    private var startAngle = -90f
    /**
     * The rect is inset by half the stroke so the stroke's outer edge meets the padding, and it is
     * computed only once. For a 200×200 view with no padding and a 15px stroke, it spans 7.5 to
     * 192.5 on both axes.
     */
    private val rectF: RectF by lazy {
        RectF(
            paddingStart.toFloat() + strokeWidth / 2,
            paddingTop.toFloat() + strokeWidth / 2,
            width.toFloat() - paddingEnd - strokeWidth / 2,
            height.toFloat() - paddingBottom - strokeWidth / 2,
        )
    }

    /**
     * The same example gives 100 - 7.5 - 0 = 92.5, so the circle matches the arc's rect. The
     * padding sum is halved in integer arithmetic.
     */
    private val viewRadius: Float by lazy {
        width.toFloat() / 2 - strokeWidth / 2 - (paddingStart + paddingEnd) / 2
    }

    init {
        initAttrs(context, attrs)
        initPaints()
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {
    }

    private fun initPaints() {
        circlePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = trackColor
            strokeWidth = this@GradientProgressBar.strokeWidth
        }

        arcPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@GradientProgressBar.strokeWidth
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(width.toFloat() / 2, height.toFloat() / 2, viewRadius, circlePaint)
        canvas.drawArc(rectF, startAngle, sweepAngle, false, arcPaint)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        // The spec sizes are used here, so the shader spans diagonally from the top-left corner to
        // the offered width and height, and it mirrors beyond them.
        if (w > 0 && h > 0) {
            //设置进度条颜色渐变
            val gradient = LinearGradient(
                0f,
                0f,
                w.toFloat(),
                h.toFloat(),
                intArrayOf(Color.parseColor("#FC267C"), Color.parseColor("#FE6A59")),
                null,
                Shader.TileMode.MIRROR
            )

            arcPaint.shader = gradient
        }
    }
}
