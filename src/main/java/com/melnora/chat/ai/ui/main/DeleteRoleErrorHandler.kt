/*
 * Moves to the main thread before touching the dialog and toast, whatever dispatcher the flow's
 * catch block runs on.
 */
package com.melnora.chat.ai.ui.main

import com.melnora.chat.ai.widgets.LoadingDialogKit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun handleDeleteRoleError(
    loadingDialogKit: LoadingDialogKit,
    activity: AddRoleActivity
) {
    withContext(Dispatchers.Main) {
        showDeleteRoleErrorMessage(loadingDialogKit, activity)
    }
}
