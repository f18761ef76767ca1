/*
 * Shows one bitmap that can be zoomed between a fit-inside scale and a fill scale, panned and
 * flung while zoomed, and dragged away while not zoomed. Touches first pass through
 * dispatchTouchEvent, which decides whether the parent may intercept. They then reach
 * onTouchEvent, which feeds the pinch detector and, when no pinch is running, the tap and scroll
 * detector. Both listeners and the fling runnable write the shared offsets, currentScale and
 * isZoomed, and onDraw combines them. minScale and maxScale come from fitBitmap, so it runs again
 * whenever the bitmap or view size changes.
 */
package com.melnora.chat.ai.widgets

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.OverScroller
import androidx.annotation.Keep
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class PhotoView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** 缩放位移 */
    private var offsetX = 0f
    private var offsetY = 0f

    /** 上次位置 */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Raw position of the previous exit-drag scroll. Zero means no position has been recorded
     * since the last down.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    /** 是否缩放状态 */
    private var isZoomed = false

    /** X轴、Y轴的基线位置 */
    private var baseX = 0f
    private var baseY = 0f

    /** 最小缩放值 */
    private var minScale = 0f

    /** 最大缩放值 */
    private var maxScale = 0f

    /** 当前位图 */
    private var bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    /** 当前位图配画笔 */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Called on finger lift when the view has been dragged down by more than a tenth of its
     * height.
     */
    var onImageExit: () -> Unit = {}

    /** 缩放滚动器 */
    private val overScroller by lazy {
        OverScroller(context)
    }

    /** 简单手势监听 */
    private val gestureDetector by lazy {
        GestureDetector(context, GestureListener())
    }

    /** 缩放手势监听 */
    private val scaleGestureDetector by lazy {
        ScaleGestureDetector(context, ScaleListener())
    }

    /**
     * fit center和 centerCrop样式
     */
    private fun fitBitmap() {
        baseX = ((width - bitmap.width) / 2f)
        baseY = ((height - bitmap.height) / 2f)
        // fit center
        if (bitmap.width.toFloat() / bitmap.height > width.toFloat() / height) {
            this.minScale = width.toFloat() / bitmap.width
            this.maxScale = height.toFloat() / bitmap.height
        } else {
            this.minScale = height.toFloat() / bitmap.height
            this.maxScale = width.toFloat() / bitmap.width
        }
        this.currentScale = minScale
    }

    /**
     * 调整位移
     */
    private fun clampOffsets() {
        // Limits each offset to half the amount by which the image at maxScale exceeds the view,
        // so a zoomed edge does not move inside it.
        offsetX = min(offsetX, (bitmap.width * maxScale - width) / 2)
        offsetX = max(offsetX, -(bitmap.width * maxScale - width) / 2)
        offsetY = min(offsetY, (bitmap.height * maxScale - height) / 2)
        offsetY = max(offsetY, -(bitmap.height * maxScale - height) / 2)
    }

    /**
     * 设置当前显示的位图
     */
    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        // Also resets the scale to minScale.
        fitBitmap()
    }

    /**
     * Receives a value that falls below 1 as the view is dragged down during an exit drag.
     */
    var onAlphaChange: (Float) -> Unit = {}

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX
        val y = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Claims the gesture at first touch. Later moves hand it back to the parent when
                // this view has no use for them.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dX = x - lastX
                val dY = y - lastY
                if (translationY != 0f) { // 正在退出中
                    parent.requestDisallowInterceptTouchEvent(true)
                    return super.dispatchTouchEvent(event)
                } else if (!isZoomed) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else if (abs(dX) > abs(dY)) {
                    if (dX < 0) { // 左边
                        if (offsetX == -(bitmap.width * maxScale - width) / 2) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    } else { // 右边
                        if (offsetX == (bitmap.width * maxScale - width) / 2) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        lastX = x
        lastY = y
        return super.dispatchTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: with minScale 2, maxScale 4 and currentScale 3, the fraction is 0.5, so half
        // the offset is drawn. Offsets set by a double tap therefore grow with the zoom animation
        // and fade out on zooming back.
        val fraction = if (maxScale != minScale) {
            (currentScale - minScale) / (maxScale - minScale)
        } else {
            1f
        }
        canvas.translate(offsetX * fraction, offsetY * fraction)
        canvas.scale(currentScale, currentScale, width / 2f, height / 2f)
        canvas.drawBitmap(bitmap, baseX, baseY, paint)
    }

    @Keep
    var currentScale = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // width and height are zero before the first layout, so the fit scales are recomputed once
        // the real size is known.
        fitBitmap()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Any new touch stops a running fling so the finger takes over the offsets.
        if (!overScroller.isFinished) overScroller.forceFinished(true)
        if (event.action == MotionEvent.ACTION_UP) {
            // Example: a view 2000 pixels tall must be dragged more than 200 pixels down to exit.
            // Any other drag snaps back to minScale and zero translation.
            if (translationY / height > 0.1) {
                onImageExit()
            }
            if (translationY != 0f) {
                currentScale = minScale
                translationY = 0f
                translationX = 0f
            }
        }
        // Pinch has priority: tap, scroll and fling detection only see events while no pinch is in
        // progress.
        var handled = scaleGestureDetector.onTouchEvent(event)
        if (!scaleGestureDetector.isInProgress) {
            handled = gestureDetector.onTouchEvent(event)
        }
        return handled
    }

    private fun animateScale(from: Float, to: Float) {
        ObjectAnimator.ofFloat(this, "currentScale", from, to).start()
    }

    /**
     * 缩放手势
     */
    inner class ScaleListener : ScaleGestureDetector.OnScaleGestureListener {
        private var startScale = 0f // 开始缩放时的缩放值
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            this.startScale = currentScale
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Flips isZoomed when it disagrees with the scale left by the previous event. Leaving
            // minScale sets it, and landing exactly on minScale clears it.
            if (currentScale > minScale && !isZoomed || currentScale == minScale && isZoomed) { // 更新状态
                isZoomed = !isZoomed
            }
            // Because onScale returns false, the detector keeps measuring from the span at the
            // pinch start, so scaleFactor is the total factor. Example: a start of 2 spread 1.5
            // times gives 3.
            currentScale = startScale * detector.scaleFactor
            if (currentScale>maxScale){
                currentScale=maxScale
            }
            if (currentScale<minScale){
                currentScale=minScale
            }
            invalidate()
            return false
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
        }
    }

    /**
     * 简单滑动手势
     */
    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            isZoomed = !isZoomed
            if (isZoomed) {
                // Keeps the tapped point under the finger. Example: width 1000, tap at x 700,
                // max/min ratio 2. The point is 200 from center and would move to 400, so offsetX
                // is 200 - 400 = -200.
                this@PhotoView.offsetX = e.x - this@PhotoView.width / 2f - ((e.x - this@PhotoView.width / 2f) * maxScale / minScale)
                this@PhotoView.offsetY = e.y - this@PhotoView.height / 2f - ((e.y - this@PhotoView.height / 2f) * maxScale / minScale)
                clampOffsets()
                animateScale(minScale, maxScale)
            } else {
                // Offsets are kept, and onDraw's fraction shrinks their effect to zero as the
                // scale returns to minScale.
                animateScale(currentScale, minScale)
            }
            return true
        }

        override fun onDown(e: MotionEvent): Boolean {
            // Starts a new gesture, so the first exit-drag scroll only records a position.
            lastTouchX = 0f
            lastTouchY = 0f
            return true
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (isZoomed) {
                // Fling limits match clampOffsets, truncated to whole pixels. FlingRunnable then
                // copies the positions frame by frame.
                overScroller.fling(
                    offsetX.toInt(), offsetY.toInt(),  // 起始点
                    velocityX.toInt(), velocityY.toInt(),  // 速度
                    -(bitmap.width * maxScale - width).toInt() / 2, (bitmap.width * maxScale - width).toInt() / 2,
                    -(bitmap.height * maxScale - height).toInt() / 2, (bitmap.height * maxScale - height).toInt() / 2 // 滚动范围
                )
                postOnAnimation(FlingRunnable())
            }
            return super.onFling(e1, e2, velocityX, velocityY)
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (isZoomed) { // 缩放状态
                // distanceX/Y are previous minus current position, so subtracting moves the image
                // with the finger.
                this@PhotoView.offsetX -= distanceX
                this@PhotoView.offsetY -= distanceY
                clampOffsets()
                invalidate()
            } else { // 缩小时候的滑动退出
                val dy = e2.rawY - lastTouchY
                val dx = e2.rawX - lastTouchX
                val ty = translationY + dy
                val tx = translationX + dx
                if (lastTouchY != 0f) {
                    // Shrinks the image when it is dragged down and grows it when dragged up.
                    // Example: height 2000 and dy 100 multiply the scale by 0.95. The alpha uses
                    // the translation from before this move.
                    currentScale *= (1 - dy / height)
                    onAlphaChange(1 - translationY / height)
                    translationY = ty
                    translationX = tx
                }
                lastTouchY = e2.rawY
                lastTouchX = e2.rawX
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Runs only after a second tap has been ruled out, so click listeners do not fire on a
            // double tap.
            performClick();
            return super.onSingleTapConfirmed(e);
        }
    }

    inner class FlingRunnable : Runnable {
        override fun run() {
            // Repeats every animation frame until the scroller finishes or onTouchEvent forces it
            // to stop.
            if (overScroller.computeScrollOffset()) {
                offsetX = overScroller.currX.toFloat()
                offsetY = overScroller.currY.toFloat()
                invalidate()
                postOnAnimation(this)
            }
        }
    }

    companion object
}
