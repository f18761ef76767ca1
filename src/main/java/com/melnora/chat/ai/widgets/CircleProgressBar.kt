/*
 * Draws a ring made of a full background circle and an arc over the part not yet reached by
 * progress, plus optional dots at the top and at the progress position. Progress, max, colours and
 * stroke width come only from the XML attributes read in init, and the arc angles are fixed there
 * too. onDraw then paints from these values, using the lazily sized rectangle and radius.
 */
package com.melnora.chat.ai.widgets

import com.ai.friend.chat.bot.R

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.SizeUtils

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class CircleProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Inset by the padding plus half the stroke so the stroke stays inside the view. Because it is
     * lazy, it is sized once, on first draw, from the view's size at that moment.
     */
    private val rectF: RectF by lazy {
        RectF(
            paddingStart + strokeWidth / 2,
            paddingTop + strokeWidth / 2,
            width - paddingEnd - strokeWidth / 2,
            height - paddingBottom - strokeWidth / 2
        )
    }

    /**
     * Example: width 100, stroke 4 and no padding give a radius of 48, the same centre line as the
     * arc.
     */
    private val viewRadius: Float by lazy {
        width / 2f - strokeWidth / 2 - (paddingStart + paddingEnd) / 2
    }

    private var max = 100.0F
    private var progress = 0.0F
    private var circleColor = Color.WHITE
    private var arcColor = Color.BLACK
    private var pointColor = Color.WHITE
    private var pointStrokeColor = Color.WHITE
    private var strokeWidth: Float = SizeUtils.dp2px(2f).toFloat()
    private var startAngle = -90F
    private var sweepAngle = 0F

    private var showPoints = false

    private lateinit var circlePaint: Paint
    private lateinit var arcPaint: Paint
    private lateinit var pointPaint: Paint
    private lateinit var pointStrokePaint: Paint

    init {
        readAttributes(context, attrs)
        initPaints()
    }

    private fun readAttributes(context: Context, attributes: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attributes,
            R.styleable.CircleProgressbar, 0, 0
        )
        strokeWidth =
            typedArray.getDimension(R.styleable.CircleProgressbar_arc_width, SizeUtils.dp2px(2f).toFloat())
        arcColor = typedArray.getColor(R.styleable.CircleProgressbar_arc_color, Color.BLACK)
        circleColor = typedArray.getColor(R.styleable.CircleProgressbar_full_circle_color, Color.WHITE)
        pointColor = typedArray.getColor(R.styleable.CircleProgressbar_point_color, Color.WHITE)
        showPoints = typedArray.getBoolean(R.styleable.CircleProgressbar_show_points, false)
        progress = typedArray.getFloat(R.styleable.CircleProgressbar_arc_progress, 0f)
        max = typedArray.getFloat(R.styleable.CircleProgressbar_arc_max, 100f)
        typedArray.recycle()

        // Converts progress to degrees. With progress 25 of 100, the arc starts at 0 (three
        // o'clock) and sweeps 270 degrees clockwise, ending back at the top (-90).
        val progressPercentage = (progress / max) * 360f
        startAngle = progressPercentage - 90f
        sweepAngle = 360f - progressPercentage
    }

    private fun initPaints() {
        circlePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = circleColor
            strokeWidth = this@CircleProgressBar.strokeWidth
        }

        arcPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = arcColor
            strokeWidth = this@CircleProgressBar.strokeWidth
        }

        pointPaint = Paint().apply {
            isAntiAlias = true
            color = pointColor
            style = Paint.Style.FILL
            strokeWidth = this@CircleProgressBar.strokeWidth / 2
        }

        pointStrokePaint = Paint().apply {
            isAntiAlias = true
            color = pointStrokeColor
            style = Paint.Style.FILL
            strokeWidth = this@CircleProgressBar.strokeWidth / 2
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The full circle is drawn first so the arc paints over it.
        canvas.drawCircle(width / 2f, height / 2f, viewRadius, circlePaint)
        canvas.drawArc(rectF, startAngle, sweepAngle, false, arcPaint)
        if (showPoints){
            // The first dot sits at the top of the ring, where the sweep ends. The outer circle in
            // pointStrokeColor has a radius 3 px less than the stroke width, and the inner one 6
            // px less.
            canvas.drawCircle(
                width / 2f,
                paddingTop + strokeWidth / 2,
                strokeWidth - 3,
                pointStrokePaint
            )
            canvas.drawCircle(
                width / 2f,
                paddingTop + strokeWidth / 2,
                strokeWidth - 6,
                pointPaint
            )

            // The second dot sits on the ring at startAngle, the progress position. The cosine and
            // sine of the angle in radians scale the horizontal and vertical radii. At startAngle
            // 0 the dot lands at mid height on the right, inset by half the stroke and the right
            // padding.
            canvas.drawCircle(
                width / 2f + cos(startAngle / 180 * PI).toFloat() * (width / 2f - (strokeWidth / 2) - paddingRight),
                height / 2f + sin(startAngle / 180 * PI).toFloat() * (height / 2f - (strokeWidth / 2) - paddingTop),
                strokeWidth - 3,
                pointStrokePaint
            )

            canvas.drawCircle(
                width / 2f + cos(startAngle / 180 * PI).toFloat() * (width / 2f - (strokeWidth / 2) - paddingRight),
                height / 2f + sin(startAngle / 180 * PI).toFloat() * (height / 2f - (strokeWidth / 2) - paddingTop),
                strokeWidth - 6,
                pointPaint
            )
        }
    }
}
