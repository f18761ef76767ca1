/*
 * Sends the delete request for a custom role, then routes a failure to the error handler and each
 * emitted result to DeleteRoleCollector.
 */
package com.melnora.chat.ai.ui.main

import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.request.DeleteCustomRoleParams
import com.melnora.chat.ai.data.response.RoleItem
import com.melnora.chat.ai.widgets.LoadingDialogKit
import kotlinx.coroutines.flow.catch

internal suspend fun deleteRoleTask(
    roleInfo: RoleItem,
    loadingDialogKit: LoadingDialogKit,
    activity: AddRoleActivity
) {
    val chatRepository = ChatRepository.getInstance()
    // catch only intercepts exceptions from the request flow, so an exception thrown inside the
    // collector's cleanup reaches this function's caller.
    chatRepository.deleteCustomRole(DeleteCustomRoleParams(roleInfo.roleId))
        .catch { handleDeleteRoleError(loadingDialogKit, activity) }
        .collect(DeleteRoleCollector(roleInfo, loadingDialogKit, activity))
}
