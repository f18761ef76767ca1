/*
 * Opens a rewarded-ad unlock dialog, and when its success callback fires, calls
 * ChatTimesManager.addTimes() and toasts the returned count. The callback is posted to the main
 * looper, so the grant and the toast run on the UI thread whatever thread the dialog reports from.
 */
package com.melnora.chat.ai.util

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.ai.friend.chat.bot.R
import com.melnora.chat.ai.ui.chat.manager.ChatTimesManager
import com.melnora.chat.ai.ui.dialog.RewardAdUnlockDialog
import com.melnora.chat.ai.widgets.ToastHelper

object RewardUtil {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun addChatTime(context: FragmentActivity) {
        val rewardAdDialog = RewardAdUnlockDialog.newInstance(
            "add_chat_times",
            "reached_limit"
        ).apply {
            // Invoked only on success, so dismissing or failing the ad adds nothing.
            successListener = {
                mainHandler.post {
                    showAddChatTimeTip(context)
                }
            }
        }
        context.supportFragmentManager.beginTransaction().add(rewardAdDialog, rewardAdDialog.toString()).commit()
    }

    private fun showAddChatTimeTip(context: FragmentActivity) {
        val remainingTimes = ChatTimesManager.addTimes()
        // The reward is granted here, and the count it added fills %d by literal text replacement.
        ToastHelper.show(context.getString(R.string.add_chat_times_tip).replace("%d", remainingTimes.toString()))
    }
}
