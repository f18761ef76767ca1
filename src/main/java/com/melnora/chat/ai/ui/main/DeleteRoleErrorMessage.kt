/*
 * Dismisses the loading dialog and toasts the delete-failure text. It does no thread switching, so
 * callers must already be on the main thread.
 */
package com.melnora.chat.ai.ui.main

import com.ai.friend.chat.bot.R
import com.melnora.chat.ai.widgets.LoadingDialogKit
import com.melnora.chat.ai.widgets.ToastHelper

internal fun showDeleteRoleErrorMessage(
    loadingDialogKit: LoadingDialogKit,
    activity: AddRoleActivity
) {
    loadingDialogKit.dismiss()
    val errorMessage = activity.getString(R.string.delete_custom_role_fail)
    ToastHelper.show(errorMessage)
}
