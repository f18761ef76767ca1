/*
 * Does the local cleanup once the server-side role deletion emits a value, whose content is never
 * read. It deletes the role's avatar files from disk, removes the role's conversations from the
 * chat repository and drops the role from UserRoleListManager. It then hands off to the success
 * message, which switches to the main thread itself.
 */
package com.melnora.chat.ai.ui.main

import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.response.RoleItem
import com.melnora.chat.ai.widgets.LoadingDialogKit
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteRoleCollector(
    private val roleInfo: RoleItem,
    private val loadingDialogKit: LoadingDialogKit,
    private val activity: AddRoleActivity
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        roleInfo.roleAvatars.forEach { avatar ->
            val file = File(avatar)
            if (file.exists()) file.delete()
        }
        val chatRepository = ChatRepository.getInstance()
        chatRepository.deleteConversationsByRole(roleInfo.roleId)
        UserRoleListManager.removeUser(roleInfo.roleId)
        // The role then leaves the custom role list too.
        UserRoleListManager.removeCustomRole(roleInfo)
        showDeleteRoleSuccessMessage(loadingDialogKit, activity)
    }
}
