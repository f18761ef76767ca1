package com.melnora.chat.ai.ui.main

import com.ai.friend.chat.bot.R
import com.melnora.chat.ai.widgets.Metacentral_2
import com.melnora.chat.ai.widgets.Malhonest_2

internal fun showDeleteRoleErrorMessage(
    loadingDialogKit: Metacentral_2,
    activity: AddRoleActivity
) {
    // Dismiss first so the loading dialog never outlives a failure; the screen stays open.
    loadingDialogKit.dismiss()
    val errorMessage = activity.getString(R.string.delete_custom_role_fail)
    Malhonest_2.show(errorMessage)
}
