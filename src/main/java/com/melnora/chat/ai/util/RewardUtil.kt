package com.melnora.chat.ai.util

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.ai.friend.chat.bot.R
import com.melnora.chat.ai.ui.chat.manager.ChatTimesManager
import com.melnora.chat.ai.ui.dialog.RewardAdUnlockDialog
import com.melnora.chat.ai.widgets.ToastUtil

object RewardUtil {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun addChatTime(context: FragmentActivity) {
        val rewardAdDialog = RewardAdUnlockDialog.create(
            "add_chat_times",
            "reached_limit"
        ).apply {
            setOnRewarded {
                // Posting to the main looper keeps the toast on the main thread, whatever thread
                // delivers the reward.
                mainHandler.post {
                    showAddChatTimeTip(context)
                }
            }
        }
        context.supportFragmentManager.beginTransaction().add(rewardAdDialog, rewardAdDialog.toString()).commit()
    }

    private fun showAddChatTimeTip(context: FragmentActivity) {
        val remainingTimes = ChatTimesManager.remainingTimes()
        // The remaining count fills %d by literal text replacement, not by String.format.
        ToastUtil.show(context.getString(R.string.add_chat_times_tip).replace("%d", remainingTimes.toString()), force = true)
    }
}
