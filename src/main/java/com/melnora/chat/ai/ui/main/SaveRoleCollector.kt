/*
 * Applies the server's answer to a custom-role save to the local role list, then closes the
 * add-role screen. If the activity has a non-empty roleId and that role is found locally, the
 * stored role is edited in place and an "edit_custom_role" event is sent. Otherwise the returned
 * role is added as a new custom role and a conversation with it is opened. Each branch ends by
 * switching to the main dispatcher to dismiss the loading dialog, show a toast and finish the
 * activity.
 */
package com.melnora.chat.ai.ui.main

import android.content.Intent
import com.ai.friend.chat.bot.R
import com.melnora.chat.ai.base.event.EventIntentLiveData
import com.melnora.chat.ai.base.event.EventWrapper
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.data.request.AddRoleParams
import com.melnora.chat.ai.data.response.AddCustomRoleResponse
import com.melnora.chat.ai.ui.conversation.ConversationChatActivity
import com.melnora.chat.ai.widgets.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SaveRoleCollector(
    private val activity: AddRoleActivity,
    private val params: AddRoleParams,
    private val avatarPaths: List<String>,
) : FlowCollector<AddCustomRoleResponse> {
    override suspend fun emit(value: AddCustomRoleResponse) {
        // An empty roleId means a new role. A non-empty roleId whose role is not found locally
        // also falls through to the add path below.
        if (activity.roleId.isNotEmpty()) {
            // 修改
            var old = UserRoleListManager.findUserRole(activity.roleId)
            if (old != null) {
                old.isCustomRole = true
                // Name, gender and system prompt come from the server response, but the prologue
                // text comes from the submitted params.
                old.roleName = value.role.roleName
                old.gender = value.role.gender
                old.roleSystem = value.role.roleSystem
                old.prologue.text = params.prologue
                val roleAvatars = mutableListOf<String>()
                val deleteAvatars = mutableListOf<String>()
                avatarPaths.forEach { path ->
                    roleAvatars.add("file://$path")
                }
                old.roleAvatars.forEach {
                    if (!avatarPaths.contains(it)) {
                        deleteAvatars.add(it)
                    }
                }
                old.roleAvatars = roleAvatars
                old.roleIcon = "file://${activity.avatarPath}"
                value.role.apply {
                    vipRoleAvatars = mutableListOf()
                    roleAnimations = mutableListOf()
                    vipRoleAnimations = mutableListOf()
                }
                UserRoleListManager.updateUserFromRole(old)
                withContext(Dispatchers.Main) {
                    val intent = Intent()
                    intent.putExtra("role_id", activity.roleId)
                    // Listeners get the edited role's id under the "role_id" extra.
                    EventIntentLiveData.send(EventWrapper("edit_custom_role", intent))
                    activity.loadingDialog?.dismiss()
                    ToastHelper.show(activity.getString(R.string.success))
                    activity.finish()
                }
                // Returning here keeps an edited role from also being added as a new one.
                return
            }
        }

        value.role.isCustomRole = true
        UserRoleListManager.addUserIfAbsent(value.role)
        // handle avatar paths
        val roleAvatars = mutableListOf<String>()
        avatarPaths.forEach { path ->
            roleAvatars.add("file://$path")
        }
        value.role.roleAvatars = roleAvatars
        value.role.apply {
            vipRoleAvatars = mutableListOf()
            roleAnimations = mutableListOf()
            vipRoleAnimations = mutableListOf()
        }
        value.role.roleIcon = "file://${activity.avatarPath}"
        // The avatar list, cleared animation lists and icon URI are set on the role before it is
        // passed to addRoleToCustom.
        UserRoleListManager.addRoleToCustom(value.role)
        withContext(Dispatchers.Main) {
            activity.loadingDialog?.dismiss()
            ToastHelper.show(activity.getString(R.string.success))
            // Opens a chat with the newly created role before this screen finishes.
            ConversationChatActivity.start(activity, value.role)
            activity.finish()
        }
    }
}
