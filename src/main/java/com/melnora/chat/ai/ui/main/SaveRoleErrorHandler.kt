/*
 * Reports a failed custom-role save. On the main dispatcher it dismisses the activity's loading
 * dialog and shows a toast.
 */
package com.melnora.chat.ai.ui.main

import com.ai.friend.chat.bot.R
import com.melnora.chat.ai.data.httputil.ResponseErrorException
import com.melnora.chat.ai.data.response.AddCustomRoleResponse
import com.melnora.chat.ai.widgets.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SaveRoleErrorHandler(private val activity: AddRoleActivity) {
    suspend operator fun invoke(collector: FlowCollector<AddCustomRoleResponse>, e: Throwable) {
        withContext(Dispatchers.Main) {
            activity.loadingDialog?.dismiss()
            if (e is ResponseErrorException) {
                // A ResponseErrorException shows its own message, or empty text if that message is
                // null. Any other throwable shows the generic error_tip string.
                ToastHelper.show(e.message ?: "")
            } else {
                ToastHelper.show(activity.getString(R.string.error_tip))
            }
        }
    }
}
