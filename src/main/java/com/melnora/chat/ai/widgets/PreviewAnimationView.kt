/*
 * Draws a light stripe that sweeps diagonally across a capsule-shaped frame and shakes the view
 * sideways between passes. Each measure with a nonzero size builds the clip outline and the fill
 * rectangle, then restarts the sweep animator. Each tick of the sweep moves a gradient shader on
 * the shared paint and redraws. When a pass repeats, the sweep pauses and the shake runs, and the
 * end of the shake starts the sweep again. Detaching cancels both animators and drops them.
 */
package com.melnora.chat.ai.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

class PreviewAnimationView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val mPaint = Paint()
    private val mPath = Path()
    private val mClipPath = Path() // 裁剪路径
    private val mRect = RectF()
    /**
     * Transparent white at both ends and translucent white from 0.4 to 0.5 of the band, so only a
     * soft stripe shows.
     */
    private var colors = intArrayOf(0x00FFFFFF, 0xAAFFFFFF.toInt(), 0xAAFFFFFF.toInt(), 0x00FFFFFF)
    private var positions = floatArrayOf(0.0f, 0.4f, 0.5f, 1.0f)
    private var mDuration = 1700
    private var mRepeatCount = ValueAnimator.INFINITE
    /**
     * Ratio of each gradient end's y to its x, which tilts the stripe instead of keeping it
     * vertical.
     */
    private var slope = 0.45f
    private var mValueAnimator: ValueAnimator? = null
    private var translateAnimation: ObjectAnimator? = null

    private var mFlashWidth = -1

    init {
        // A FrameLayout skips onDraw by default; clearing this flag lets the stripe be painted.
        setWillNotDraw(false)
    }

    private fun initPath(w: Int, h: Int) {
        mClipPath.reset()
        // A corner radius of half the height turns both short ends into semicircles.
        val radius = (h/2).toFloat()
        mRect.set(0F, 0F, w.toFloat(), h.toFloat())
        mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW)

        mPath.moveTo(0F, 0F)
        mPath.lineTo(w.toFloat(), 0F)
        mPath.lineTo(w.toFloat(), h.toFloat())
        mPath.lineTo(0F, h.toFloat())
        mPath.close()
    }

    private fun playShakeAnim() {
        if (null == translateAnimation) {
            // Created once and reused; the offsets, in pixels, swing left and right with shrinking
            // amplitude and end back at 0.
            val moveL: ObjectAnimator = ObjectAnimator.ofFloat(
                this, "translationX",
                0f, -14f, 14f, -10f, 10f, -6f, 6f, -3f, 3f, 0f
            ).apply {
                duration = 1000
                repeatCount = 0
            }

            translateAnimation = moveL;
            moveL.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    mValueAnimator?.start()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }

        translateAnimation?.start()
    }

    private fun showAnimation(w: Int, h: Int, repeatCount: Int, duration: Int) {
        // 闪动宽度为视图宽度的五分之一
        mFlashWidth = w / 5

        val f = mFlashWidth.toFloat()
        if (mValueAnimator != null) {
            mValueAnimator?.cancel()
        }
        // The sweep starts two band widths left of the view and ends two past its right edge, so
        // the stripe enters and leaves fully hidden; for w = 500, f = 100 and the value runs from
        // -200 to 700.
        mValueAnimator = ValueAnimator.ofFloat(0F - (2 * f), w.toFloat() + (2 * f))

        mValueAnimator?.repeatCount = repeatCount
        mValueAnimator?.interpolator = LinearInterpolator()
        mValueAnimator?.duration = duration.toLong()

        mValueAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
                // With an infinite repeat count this fires after each pass and hands control to
                // the shake.
                mValueAnimator?.pause()
                playShakeAnim()
            }
        })
        mValueAnimator?.addUpdateListener { animation ->
            val translate = animation.animatedValue as Float
            // The gradient runs from (t, slope*t) to (t+f, slope*(t+f)); CLAMP extends the
            // transparent end colors beyond it, so everything outside the band stays clear.
            val shader = LinearGradient(
                translate,
                slope * translate,
                translate + f,
                (translate + f) * slope,
                colors,
                positions,
                Shader.TileMode.CLAMP
            )
            mPaint.shader = shader
            invalidate()
        }

        mValueAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mValueAnimator?.cancel()
        mValueAnimator?.removeAllUpdateListeners()
        mValueAnimator?.removeAllListeners()
        mValueAnimator = null

        translateAnimation?.cancel()
        translateAnimation?.removeAllListeners()
        translateAnimation = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Clipping first keeps the rectangle's fill inside the rounded outline.
        canvas.clipPath(mClipPath) // 裁剪掉部分区域
        canvas.drawPath(mPath, mPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Spec sizes are used rather than measured ones, and every measure pass with both sizes
        // above zero rebuilds the path and restarts the sweep.
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)

        if (w > 0 && h > 0) {
            initPath(w, h)
            showAnimation(w, h, mRepeatCount, mDuration)
        }
    }
}
