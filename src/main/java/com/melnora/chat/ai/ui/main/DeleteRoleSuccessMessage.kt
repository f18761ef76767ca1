package com.melnora.chat.ai.ui.main

import com.ai.friend.chat.bot.R
import com.melnora.chat.ai.base.event.EventWrapper
import com.melnora.chat.ai.base.event.EventIntentLiveData
import com.melnora.chat.ai.widgets.Metacentral_2
import com.melnora.chat.ai.widgets.Malhonest_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showDeleteRoleSuccessMessage(
    loadingDialogKit: Metacentral_2,
    activity: AddRoleActivity
) {
    withContext(Dispatchers.Main) {
        loadingDialogKit.dismiss()
        // Posted before finish() so listeners can drop the role as this screen closes.
        EventIntentLiveData.send(EventWrapper("delete_custom_role"))
        val successMessage = activity.getString(R.string.delete_success)
        Malhonest_2.show(successMessage)
        // Only the success path closes the screen; the error path leaves it open.
        activity.finish()
    }
}
