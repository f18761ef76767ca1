/*
 * Registers the app's notification channels on Android O and later: one high-importance channel
 * with badge, lights, vibration and a red light, named from a string resource. No channel groups
 * are defined.
 */
package Weldetra

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import com.ai.friend.chat.bot.R

object NotificationChannels {

    private fun channelGroups(): List<NotificationChannelGroup> {
        return emptyList()
    }

    private fun createChannel(context: Context): List<NotificationChannel> {
        val notificationChannel = NotificationChannel(
            "channel_id_fcm",
            context.getString(R.string.notify_channel_name_fcm),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setShowBadge(true)
            enableLights(true)
            enableVibration(true)
            lightColor = Color.RED
        }
        return listOf(notificationChannel)
    }

    /**
     * 创建通知渠道
     */
    fun createChannels(context: Context) {
        // Channels exist only from API 26 (O), so on earlier releases the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannels(createChannel(context))
            // An empty list registers no groups, and the channel belongs to none.
            notificationManager.createNotificationChannelGroups(channelGroups())
        }
    }
}
