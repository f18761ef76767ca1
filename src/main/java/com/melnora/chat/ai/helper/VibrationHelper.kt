/*
 * Vibrates once with a fixed pattern (wait 100 ms, buzz 200, wait 100, buzz 400), and any failure
 * is ignored.
 */
package com.melnora.chat.ai.helper

import android.content.Context
import android.os.Vibrator

import com.melnora.chat.ai.base.BaseApplication

object VibrationHelper {


    fun vibrate() {

        runCatching {
            val mVibrator =
                BaseApplication.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            val pattern = longArrayOf(100, 200, 100, 400)
            // A repeat index of -1 plays the pattern only once.
            mVibrator.vibrate(pattern, -1)
        }

    }

}
