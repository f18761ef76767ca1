package com.melnora.chat.ai.viewmodel

import entity.ChatMessage
import entity.isExpired
import entity.isTimedOut
import androidx.lifecycle.viewModelScope
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.response.ChatItem
import com.melnora.chat.ai.ui.vip.VipInfoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ConversationViewModelInitConversation(
    private val roleId: String,
    private val model: ConversationViewModel,
) {
    suspend fun invoke() {
        val groups = ChatRepository.getInstance().getChatGroups(roleId)
        // With no stored groups, a new conversation is started with the role's prologue.
        if (groups.isEmpty()) {
            model.createPrologue {
                val prologueMessage = ChatMessage(
                    groupId = it.conversationId,
                    items = arrayListOf(ChatItem("text", model.role.prologue.text)),
                    status = "success",
                    type = "preset"
                ).apply {
                    model.addMessage(this)
                }
                val photoMsg = if (model.role.prologue.preview.isNotEmpty()) {
                    val item = ChatItem("img", model.role.prologue.preview)
                    ChatMessage(
                        groupId = it.conversationId,
                        items = arrayListOf(item),
                        type = "photo"
                    ).apply {
                        updatedAt = System.currentTimeMillis()
                        // The prologue photo is unlocked for VIP users and locked ("empty") for
                        // everyone else.
                        status =
                            if (VipInfoManager.getVipInfo().isVip) "success" else "empty"
                        model.addMessage(this)
                    }
                } else {
                    null
                }
                // The prologue text is added before the optional photo, and initialized is set
                // after both.
                model.viewModelScope.launch(Dispatchers.IO) {
                    model.messages.add(prologueMessage)
                    photoMsg?.let {
                        model.messages.add(it)
                    }
                    model.initialized.value = true
                }
            }
        } else {
            model.viewModelScope.launch(Dispatchers.IO) {
                groups.forEachIndexed { index, group ->
                    for (message in group.messages) {
                        // Locked media messages are stamped, then expired or unlocked for VIP users
                        if ((message.type == "photo" || message.type == "video") && message.status == "empty") {
                            // A missing timestamp (zero or less) is set to now and saved, so the
                            // expiry checks below start counting from this load.
                            if (message.updatedAt <= 0) {
                                message.updatedAt = System.currentTimeMillis()
                                ChatRepository.getInstance()
                                    .updateTime(message.id, message.updatedAt)
                            }
                            // Expiry is checked before VIP status, so an expired item stays
                            // expired even for a VIP user.
                            if (message.isExpired() || message.isTimedOut()) {
                                message.status = "expire"
                                ChatRepository.getInstance()
                                    .updateStatus(message.id, "expire")
                            } else if (VipInfoManager.getVipInfo().isVip) {
                                message.status = "success"
                                ChatRepository.getInstance()
                                    .updateStatus(message.id, "success")
                            }
                        }
                        model.messages.add(message)
                    }
                    // A new_conversation divider goes between consecutive groups, never after the
                    // last one.
                    if (index >= 0 && groups.lastIndex != index) {
                        model.messages.add(
                            ChatMessage(
                                groupId = "",
                                items = ArrayList(),
                                type = "new_conversation"
                            )
                        )
                    }
                    // Only the last group is reported to onGroupLoaded.
                    if (groups.lastIndex == index) {
                        model.onGroupLoaded(group.id)
                    }
                }
                // Set only after every group's messages have been added, just before
                // onAllGroupsLoaded.
                model.initialized.value = true
                model.onAllGroupsLoaded()
            }
        }
    }

}
