/*
 * Keeps an in-memory list of chat rows for one role and moves it through sending, streamed
 * replies, errors, retries and new conversations. Rows are told apart by their from value (user,
 * wait, server, retry_response, new_conversation, preset, photo) and by their state. sendMessage
 * and checkPendingMessage each add a user row followed by a wait row. Replies come through a
 * MessageHelper listener keyed by roleInfo.roleId, and its callbacks switch to the main dispatcher
 * before calling the aliased top-level tasks. roleInfo must be set before any method that reads
 * it, and conversation must be set by withNewConversation or onGroupLoaded before sendMessage does
 * anything.
 */
package com.melnora.chat.ai.viewmodel

import Ixrarix.ChatMessageInfo
import Ixrarix.isPhotoTimedOut
import Ixrarix.isRetryResponse
import Ixrarix.isUserMessage
import Ixrarix.ChatConversation


import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.request.ChatParams
import com.melnora.chat.ai.data.response.ChatItem
import com.melnora.chat.ai.data.response.RoleItem
import com.melnora.chat.ai.helper.MessageHelper
import com.melnora.chat.ai.ui.chat.manager.ChatIdGenerator
import com.melnora.chat.ai.ui.vip.VipInfoManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.melnora.chat.ai.viewmodel.addPrologueAndPhoto as prologueMessageTask
import com.melnora.chat.ai.viewmodel.clearHistory as clearHistoryTask
import com.melnora.chat.ai.viewmodel.completeReceiving as onReceivedEndTask
import com.melnora.chat.ai.viewmodel.deleteMessage as deleteMessageTask
import com.melnora.chat.ai.viewmodel.finishReceiving as onMessageReceivedTask
import com.melnora.chat.ai.viewmodel.insertMessage as insertMessageTask
import com.melnora.chat.ai.viewmodel.resendWhenError as resendWhenErrorTask
import com.melnora.chat.ai.viewmodel.showStreamError as onReceivedErrorTask
import com.melnora.chat.ai.viewmodel.startReceiving as onStartReceiveTask

class ConversationViewModel : ViewModel() {
    /**
     * Only ever set to true in this class, as a signal to observers after the list changes.
     */
    val loadingState = MutableLiveData<Boolean>();
    val unseenState = MutableLiveData<Boolean>();
    /**
     * A plain list rather than LiveData, so observers see changes only through loadingState; its
     * last row decides idle, retry and error handling.
     */
    val messages = mutableListOf<ChatMessageInfo>();
    /**
     * Must be assigned before onCleared, sending or any listener callback runs, because all of
     * them read roleId.
     */
    lateinit var roleInfo: RoleItem;
    /**
     * Set to true when a send or pending resume starts, and back to false on received, on error or
     * on stopReply.
     */
    var isSending = false;
    /**
     * While this is null, sendMessage returns without adding any rows.
     */
    private var conversation: ChatConversation? = null;
    private val tag = ConversationViewModel::class.java.simpleName;

    /**
     * Cancels this role's MessageHelper work when the model is cleared; roleInfo must already be
     * set here.
     */
    override fun onCleared() {
        super.onCleared();
        MessageHelper.cancel(roleInfo.roleId)
    }

    fun startNewChat() {
        // Refuses while the last row is a new_conversation or preset row, so repeated calls don't
        // stack empty conversations.
        if (!isIdle()) return;
        if (messages.lastOrNull()?.from == "retry_response") {
            messages.removeLast()
        }
        createNewConversation();
    }

    fun sendMessage(message: String, replyAgain: Boolean?) {
        val currentConversation = conversation ?: return;
        val lastMessage = messages.lastOrNull()
        // A trailing retry_response row is replaced instead of being kept before the new
        // question.
        if (lastMessage != null && lastMessage.isRetryResponse) {
            messages.remove(lastMessage)
        }
        // The wait row right after the user row carries the question in answerOfInput, which lets
        // error handling rebuild a failed row for resending.
        messages.add(
            ChatMessageInfo(
                messageItems = arrayListOf(ChatItem("text", message)),
                conversationId = currentConversation.conversationId,
                state = "empty",
                from = "user",
            )
        )
        messages.add(
            ChatMessageInfo(
                conversationId = currentConversation.conversationId,
                messageItems = arrayListOf(),
                from = "wait",
                answerOfInput = message
            )
        )
        loadingState.value = true;
        sendMessageToServer(message, currentConversation, replyAgain)
    }

    /**
     * Strips the last exchange from the list synchronously, then passes the removed ids to
     * resendWhenError on the main dispatcher.
     */
    fun resendWhenError() {
        val messageIds = collectRetryIds()
        loadingState.value = true;
        viewModelScope.launch(Dispatchers.Main) {
            resendWhenErrorTask(messageIds)
        }
    }

    /**
     * Resumes a question that MessageHelper still holds for this role: it rebuilds the user and
     * wait rows with an empty conversationId, then attaches a listener without sending again.
     */
    fun checkPendingMessage() {
        if (!MessageHelper.hasPendingMessage(roleInfo.roleId)) return;
        val pendingMessage = MessageHelper.getPendingMessage(roleInfo.roleId)
        // hasPendingMessage can be true while getPendingMessage returns null; in that case nothing
        // changes.
        if (pendingMessage == null) {
            return
        }
        isSending = true;
        val content = ChatItem("text", pendingMessage)
        messages.add(ChatMessageInfo(conversationId = "", messageItems = arrayListOf(content), from = "user"))
        messages.add(
            ChatMessageInfo(
                conversationId = "",
                messageItems = arrayListOf(),
                answerOfInput = pendingMessage,
                from = "wait"
            )
        )
        loadingState.value = true;
        handleMessage(pendingMessage)
    }

    /**
     * Stores a conversation with a fresh id and an empty name, then runs block on the main
     * dispatcher with that same object.
     */
    fun withNewConversation(block: (ChatConversation) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            val conversationId = ChatIdGenerator.newId()
            ChatRepository.getInstance().createNewConversation("", conversationId, roleInfo.roleId);
            val conversation = ChatConversation(roleId = roleInfo.roleId, conversationId = conversationId, conversationName = "")
            this@ConversationViewModel.conversation = conversation;
            block(conversation)
        }
    }

    private fun buildChatParams(question: String, conversationId: String, replyAgain: Boolean?): ChatParams {
        return ChatParams(
            content = question,
            conversationId = conversationId,
            roleId = roleInfo.roleId,
            replyAgain = replyAgain
        )
    }

    /**
     * Registers this role's listener. Each callback with a body switches to Dispatchers.Main
     * before it touches the list, whatever thread MessageHelper calls from.
     */
    private fun handleMessage(question: String) {
        // Any exception thrown while registering is caught and discarded.
        runCatching {
            MessageHelper.setListener(roleInfo.roleId, object : MessageHelper.Listener {
                override fun onStart() {
                    viewModelScope.launch(Dispatchers.Main) {
                        onStartReceiveTask(question)
                    }
                }

                // Conversation ids from the stream are ignored, and the stored conversation stays
                // as it is.
                override fun onConversationId(conversationId: String) {
                }

                override fun onStreamReceive(streamMessage: String) {
                    viewModelScope.launch(Dispatchers.Main) {
                        ConversationViewModelOnStreamReceive(this@ConversationViewModel, streamMessage).invoke()
                    }
                }

                override fun onMessageReceived(
                    message: String,
                    conversationId: String
                ) {
                    viewModelScope.launch(Dispatchers.Main) {
                        onMessageReceivedTask()
                    }
                }

                override fun onPhotoReceived(photo: List<String>, conversationId: String) {

                }

                // The messages parameter here shadows the view model's list and is passed to
                // completeReceiving.
                override fun onEnd(
                    conversationId: String,
                    messages: List<ChatMessageInfo>
                ) {
                    // On end and on error, the role's MessageHelper work is cancelled before the
                    // task is queued.
                    MessageHelper.cancel(roleInfo.roleId)
                    viewModelScope.launch(Dispatchers.Main) {
                        onReceivedEndTask(messages, conversationId, question)
                    }
                }

                override fun onError(conversationId: String) {
                    MessageHelper.cancel(roleInfo.roleId)
                    viewModelScope.launch(Dispatchers.Main) {
                        onReceivedErrorTask(question, conversationId)
                    }
                }
            })
        }
    }

    /**
     * Marks a reply as failed. A partly streamed server row keeps its text and gets the state
     * "fail". A wait row that got nothing is replaced by a failed server row, for example "Ava did
     * not respond" when roleName is Ava.
     */
    fun onMessageReceivedError(question: String, conversationId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            isSending = false;
            // Reads the last row by index, so the list must hold at least one row here.
            if (messages[messages.size - 1].from == "server") {
                messages[messages.size - 1].state = "fail"
            } else if (messages[messages.size - 1].from == "wait") {
                messages.removeLast()
                messages.add(
                    ChatMessageInfo(
                        conversationId = conversationId,
                        messageItems = arrayListOf(
                            ChatItem(
                                "text",
                                "${roleInfo.roleName} did not respond"
                            )
                        ),
                        from = "server",
                        state = "fail",
                        answerOfInput = question,
                    )
                )
            }
            loadingState.value = true;
        }
    }

    fun onMessageReceived() {
        viewModelScope.launch(Dispatchers.Main) {
            isSending = false
            loadingState.value = true
        }
    }

    /**
     * Adds a new_conversation marker row once the conversation exists; isIdle then blocks further
     * startNewChat calls until another row follows it.
     */
    private fun createNewConversation() {
        withNewConversation {
            messages.add(
                ChatMessageInfo(
                    conversationId = "",
                    messageItems = arrayListOf(),
                    from = "new_conversation"
                )
            )
            loadingState.value = true;
        }
    }

    /**
     * Inserts the role's prologue text as a preset row and, if the role has a preview image, a
     * photo row after it. The photo row starts as "success" for VIP users and "empty" otherwise.
     */
    fun createNewConversationWithPrologue() {
        withNewConversation {
            val content = ChatItem("text", roleInfo.prologue.text)
            var chatImageMessage: ChatMessageInfo? = null;
            val chatMessage = ChatMessageInfo(
                conversationId = it.conversationId,
                messageItems = arrayListOf(content),
                state = "success",
                from = "preset"
            ).also {
                insertMessage(it)
            }
            if (roleInfo.prologue.preview.isNotEmpty()) {
                val content = ChatItem("img", roleInfo.prologue.preview)
                val chatMessage = ChatMessageInfo(
                    conversationId = it.conversationId,
                    messageItems = arrayListOf(content),
                    from = "photo",
                )
                // The creation time lets isPhotoTimedOut later stop checkPhotoMessageWhenVip from
                // upgrading an old photo row.
                chatMessage.photoCreateTime = System.currentTimeMillis()
                chatMessage.state = if (VipInfoManager.instance.isVip()) "success" else "empty"
                insertMessage(chatMessage)
                chatImageMessage = chatMessage
            }
            // Both rows go to addPrologueAndPhoto; chatImageMessage stays null when there is no
            // preview.
            viewModelScope.launch(Dispatchers.Main) {
                prologueMessageTask(chatMessage, chatImageMessage)
            }
        }
    }

    fun insertMessage(message: ChatMessageInfo) {
        viewModelScope.launch(Dispatchers.Main) {
            insertMessageTask(message)
        }
    }

    private fun sendMessageToServer(
        question: String,
        conversation: ChatConversation,
        replyAgain: Boolean?
    ) {
        // Runs on Dispatchers.IO. The request is sent first, and only then is the listener
        // attached through handleMessage with the same question.
        viewModelScope.launch(Dispatchers.IO) {
            isSending = true;
            MessageHelper.sendMessage(
                roleInfo.roleId,
                question,
                conversation.conversationId,
                buildChatParams(question, conversation.conversationId, replyAgain)
            )
            handleMessage(question)
        }
    }

    fun clearHistory(roleId: String) {
        viewModelScope.launch {
            clearHistoryTask(roleId)
        }
    }

    /**
     * Idle means either no rows at all or a last row that is neither new_conversation nor preset.
     */
    private fun isIdle(): Boolean {
        val lastMessage = messages.lastOrNull() ?: return true
        return lastMessage.from != "new_conversation" && lastMessage.from != "preset"
    }

    fun initConversation(roleId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            ConversationViewModelInitConversation(roleId, this@ConversationViewModel).invoke()
        }
    }

    fun deleteMessage(message: ChatMessageInfo) {
        viewModelScope.launch {
            deleteMessageTask(message)
        }
    }

    // The reply under way is no longer shown; it still finishes and is stored.
    fun stopReply() {
        MessageHelper.cancel(roleInfo.roleId)
        isSending = false
    }

    // The last stored conversation is the one new messages go to.
    fun onGroupLoaded(conversationId: String) {
        // Rebuilds the conversation record with an empty name, so later sendMessage calls use this
        // id.
        conversation = ChatConversation(roleId = roleInfo.roleId, conversationId = conversationId, conversationName = "")
    }

    /**
     * Appends a blank retry_response row whose id is the current time in milliseconds. sendMessage
     * and startNewChat drop this row when it is the last one.
     */
    fun addRetryMessage(conversationId: String, userQuestion: String) {
        messages.add(
            ChatMessageInfo(
                conversationId = conversationId,
                id = System.currentTimeMillis(),
                messageItems = arrayListOf(ChatItem("text", "")),
                from = "retry_response",
                answerOfInput = userQuestion
            )
        )
        loadingState.value = true
    }

    // Removes the trailing unfinished messages and the last finished one, returning their ids
    fun collectRetryIds(): MutableList<Long> {
        // Example: the rows [user A, server, user B, wait] return the wait id and then the user B
        // id, leaving [user A, server]. With no user row at all, every row is removed.
        val messageIds = mutableListOf<Long>()
        var lastMessage = messages.lastOrNull()

        while (lastMessage != null && !lastMessage.isUserMessage) {
            messageIds.add(lastMessage.id)
            messages.removeLast()
            lastMessage = messages.lastOrNull()
        }
        // Only the nearest user row is removed, so earlier exchanges stay in the list.
        if (lastMessage != null && lastMessage.isUserMessage) {
            messageIds.add(lastMessage.id);
            messages.removeLast()
        }

        return messageIds
    }


    /**
     * Upgrades every photo row that is still "empty" and not timed out to "success", both in the
     * list and in the repository, then signals loadingState once.
     */
    fun checkPhotoMessageWhenVip() {
        viewModelScope.launch(Dispatchers.Main) {
            val iterator = messages.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.from == "photo" && item.state == "empty" && !item.isPhotoTimedOut) {
                    item.state = "success"
                    ChatRepository.getInstance().updateMessageStatus(item.id, "success")
                }
            }
            loadingState.value = true

        }
    }



}
