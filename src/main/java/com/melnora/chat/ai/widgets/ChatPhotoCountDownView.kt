/*
 * Shows an hh:mm:ss countdown to startTime plus period for one photo URL, and calls endListener
 * when the time runs out. start keeps at most one CountDownTimer and cancels the previous one
 * before replacing it. The remembered URL makes repeat calls for the same photo do nothing.
 */
package com.melnora.chat.ai.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class ChatPhotoCountDownView @JvmOverloads constructor(context: Context, attr: AttributeSet) :
    AppCompatTextView(context, attr) {
    private var countDownSec = 0L
    private var countDownTimer: CountDownTimer? = null
    private val TIME_1_H = 1000 * 60 * 60L
    private val TIME_1_MIN = 1000 * 60L
    private val STATE_INITIAL = 1
    private val STATE_RUNNING = 2
    private val STATE_END = 3
    private val sb: StringBuilder = StringBuilder()
    private var state = STATE_INITIAL
    private var photo = ""

    fun start(
        startTime: Long,
        url: String,
        period: Long = 12 * 60 * 60 * 1000L,
        endListener: () -> Unit,
    ) {
        // The URL stays stored after stop or expiry, so a later call with the same URL never
        // restarts the timer.
        if (this.photo == url) {
            return
        }
        this.photo = url
        val nowTime = System.currentTimeMillis()
        // Already past startTime + period: stops an earlier photo's timer, clears the text and
        // reports the end at once, with no timer.
        if (nowTime - startTime > period) {
            countDownTimer?.cancel()
            text = ""
            endListener()
            return
        }
        countDownTimer?.cancel()
        // Remaining milliseconds: with startTime ten minutes ago and the 12-hour default, this is
        // 11 h 50 min.
        countDownSec = startTime + period - nowTime
        countDownTimer =
            object : CountDownTimer(countDownSec, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    sb.clear()
                    // Splits the remainder into hours, minutes and seconds; 3,723,000 ms gives
                    // h=1, m=2, s=3, shown as 01:02:03.
                    val h = millisUntilFinished / TIME_1_H
                    val m = (millisUntilFinished - h * TIME_1_H) / TIME_1_MIN
                    val s = (millisUntilFinished - h * TIME_1_H - m * TIME_1_MIN) / 1000
                    if (h < 10) {
                        sb.append("0")
                    }
                    sb.append(h).append(":")
                    if (m < 10) {
                        sb.append("0")
                    }
                    sb.append(m).append(":")
                    if (s < 10) {
                        sb.append("0")
                    }
                    sb.append(s)
                    setText(sb.toString())
                }

                // The text keeps its last tick value; only the callback runs.
                override fun onFinish() {
                    endListener()
                }
            }
        countDownTimer?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun stop() {
        countDownTimer?.cancel()
    }
}
