/*
 * Replays a view animation on this image view every 12 seconds while it is attached. A
 * self-reposting runnable on a main-thread handler drives the loop. Each start first clears any
 * pending post, and detaching removes it.
 */
package com.melnora.chat.ai.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.AppCompatImageView

import com.ai.friend.chat.bot.R

class AnimalAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    androidx.appcompat.widget.AppCompatImageView(context, attrs) {
    private val runnable = AvatarAnimRunnable(context, this)
    internal val mHandler = Handler(Looper.getMainLooper())

    /**
     * Each run plays the animation once and reposts itself after 12000 ms, so a single post keeps
     * the loop going until its callbacks are removed.
     */
    private class AvatarAnimRunnable(private val context: Context, private val view: AnimalAvatarView) : Runnable {
        override fun run() {
            val loadAnimation = AnimationUtils.loadAnimation(context, R.anim.avatar_animation)
            view.startAnimation(loadAnimation)
            view.mHandler.postDelayed(this, 12000)
        }
    }

    private fun startAnim() {
        // Removing pending posts first keeps a single loop, even though both inflation and attach
        // start it.
        stopAnim()
        mHandler.post(runnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnim()
    }

    // Restarts the loop stopped on detach, as when a list reattaches the view.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnim()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        startAnim()
    }

    private fun stopAnim() {
        mHandler.removeCallbacks(runnable)
    }
}
