/*
 * Shows a new-message popup for a role at most once every four hours. It stores the time before
 * showing the popup, closes the popup after five seconds and vibrates.
 */
package com.melnora.chat.ai.helper

import com.blankj.utilcode.util.ThreadUtils

import android.app.Activity

import com.melnora.chat.ai.data.response.RoleItem

object NewMessageNotifier {

    fun showIfDue(
        context: Activity,
        roleItem: RoleItem,
        content: String
    ) {

        // 1000 * 60 * 60 * 4 ms is 14,400,000 ms, or four hours; a call within that span of the
        // last window does nothing.
        if (System.currentTimeMillis() - Jaltavan.AppCache.getLastWindowTime() <=
            1000 * 60 * 60 * 4
        ) {
            return
        }

        Jaltavan.AppCache.setLastWindowTime(System.currentTimeMillis())

        val msgWindow = NewMessageWindow(context)

        msgWindow.showPopupWindow()

        msgWindow.setInfo(
            roleItem.roleId,
            roleItem.roleIcon,
            roleItem.roleName,
            content
        )

        ThreadUtils.getMainHandler().postDelayed({
            msgWindow.dismiss(true)
        }, 5000)

        VibrationHelper.vibrate()

    }
}
