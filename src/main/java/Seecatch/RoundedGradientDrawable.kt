/*
 * Draws a rounded-rectangle outline whose stroke fades left to right through the set colours,
 * leaving the inside unpainted. Each setter stores its value and calls invalidateSelf. draw
 * rebuilds the gradient from the current bounds and colours every time.
 */
package Seecatch

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Rounded-rectangle border painted with a left-to-right gradient; the inside stays transparent.
 */
class RoundedGradientDrawable : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val rect = RectF()
    /**
     * Both colours start as 0, which is fully transparent, so nothing shows until setColors is
     * called. LinearGradient rejects arrays of fewer than two colours.
     */
    private var colors = intArrayOf(0, 0)
    private var cornerRadius = 0f

    fun setColors(colors: IntArray) {
        // The array is kept as given, not copied.
        this.colors = colors
        invalidateSelf()
    }

    fun setCornerRadius(radius: Int) {
        cornerRadius = radius.toFloat()
        invalidateSelf()
    }

    fun setStrokeWidth(width: Int) {
        paint.strokeWidth = width.toFloat()
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // The stroke is centred on the path, so the rect is inset by half of it to stay inside.
        val half = paint.strokeWidth / 2
        rect.set(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half)
        // With bounds from 0 to 100 and a stroke width of 4, the rect runs from 2 to 98, so the
        // gradient spans x from 2 to 98. Null positions spread the colours evenly along that span.
        paint.shader = LinearGradient(rect.left, 0f, rect.right, 0f, colors, null, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent because the inside is left transparent.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
