/*
 * Loads a role's chat into the view model's message list, or starts a new conversation when the
 * repository returns no chat groups for the role. A new conversation gets a preset prologue text
 * message and, if the prologue has a preview, a photo message whose state depends on VIP status.
 * Each of these is passed to insertMessage and then appended to the list on the main thread. For
 * existing groups, each message is added in order, and locked photo or video messages first have
 * their state checked and written back through the repository. In both branches loadingState
 * becomes true only after the messages are added.
 */
package com.melnora.chat.ai.viewmodel

import Ixrarix.ChatMessageInfo
import Ixrarix.isPhotoTimedOut
import Ixrarix.isVideoTimedOut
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
        // An empty result means no conversation exists for roleId, so a new one is opened with the
        // role's prologue.
        if (groups.isEmpty()) {
            model.withNewConversation {
                val prologueMessage = ChatMessageInfo(
                    conversationId = it.conversationId,
                    messageItems = arrayListOf(ChatItem("text", model.roleInfo.prologue.text)),
                    state = "success",
                    from = "preset"
                ).apply {
                    model.insertMessage(this)
                }
                // The photo message is built only for a non-empty preview; otherwise photoMsg is
                // null and only the prologue text is shown.
                val photoMsg = if (model.roleInfo.prologue.preview.isNotEmpty()) {
                    val item = ChatItem("img", model.roleInfo.prologue.preview)
                    ChatMessageInfo(
                        conversationId = it.conversationId,
                        messageItems = arrayListOf(item),
                        from = "photo"
                    ).apply {
                        // photoCreateTime is set here, so the load branch's stamping step skips
                        // this message later because its time is already positive.
                        photoCreateTime = System.currentTimeMillis()
                        // Non-VIP users get "empty", the locked state that the load branch
                        // re-checks on every load.
                        state =
                            if (VipInfoManager.instance.isVip()) "success" else "empty"
                        model.insertMessage(this)
                    }
                } else {
                    null
                }
                // The prologue text is added before the optional photo, and loadingState is set
                // after both.
                model.viewModelScope.launch(Dispatchers.Main) {
                    model.messages.add(prologueMessage)
                    photoMsg?.let {
                        model.messages.add(it)
                    }
                    model.loadingState.value = true
                }
            }
        } else {
            model.viewModelScope.launch(Dispatchers.Main) {
                groups.forEachIndexed { index, group ->
                    for (message in group.messages) {
                        // Locked media messages are stamped, then expired or unlocked for VIP users
                        if ((message.from == "photo" || message.from == "video") && message.state == "empty") {
                            // A non-positive time means the message was never stamped, so it is
                            // stamped once and stored through updateTime.
                            if (message.photoCreateTime <= 0) {
                                message.photoCreateTime = System.currentTimeMillis()
                                ChatRepository.getInstance()
                                    .updateTime(message.id, message.photoCreateTime)
                            }
                            // Expiry is checked before VIP status, so a timed-out message becomes
                            // "expire" even for a VIP user. A message that is neither timed out
                            // nor VIP-unlocked stays "empty".
                            if (message.isPhotoTimedOut || message.isVideoTimedOut) {
                                message.state = "expire"
                                ChatRepository.getInstance()
                                    .updateMessageStatus(message.id, "expire")
                            } else if (VipInfoManager.instance.isVip()) {
                                message.state = "success"
                                ChatRepository.getInstance()
                                    .updateMessageStatus(message.id, "success")
                            }
                        }
                        model.messages.add(message)
                    }
                    // A separator goes after every group except the last, so three groups produce
                    // two "new_conversation" entries.
                    if (index >= 0 && groups.lastIndex != index) {
                        model.messages.add(
                            ChatMessageInfo(
                                conversationId = "",
                                messageItems = ArrayList(),
                                from = "new_conversation"
                            )
                        )
                    }
                    // Only the last group's conversation id reaches onGroupLoaded.
                    if (groups.lastIndex == index) {
                        model.onGroupLoaded(group.conversation.conversationId)
                    }
                }
                // Set only after every group's messages have been added, just before
                // checkPendingMessage.
                model.loadingState.value = true
                model.checkPendingMessage()
            }
        }
    }

}
