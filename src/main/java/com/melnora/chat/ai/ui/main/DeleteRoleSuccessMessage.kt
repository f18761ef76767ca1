/*
 * On the main thread, closes the loading dialog, sends a delete_custom_role event through
 * EventIntentLiveData, toasts the success text and finishes AddRoleActivity. Finishing comes last,
 * so the event and toast go out before the screen closes.
 */
package com.melnora.chat.ai.ui.main

import com.ai.friend.chat.bot.R
import com.melnora.chat.ai.base.event.EventWrapper
import com.melnora.chat.ai.base.event.EventIntentLiveData
import com.melnora.chat.ai.widgets.LoadingDialogKit
import com.melnora.chat.ai.widgets.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showDeleteRoleSuccessMessage(
    loadingDialogKit: LoadingDialogKit,
    activity: AddRoleActivity
) {
    withContext(Dispatchers.Main) {
        loadingDialogKit.dismiss()
        EventIntentLiveData.send(EventWrapper("delete_custom_role"))
        val successMessage = activity.getString(R.string.delete_success)
        ToastHelper.show(successMessage)
        activity.finish()
    }
}
