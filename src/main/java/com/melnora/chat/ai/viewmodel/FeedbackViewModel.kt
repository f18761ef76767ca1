/*
 * Holds the state of the feedback conversation's screen. Each call launches in viewModelScope and
 * asks ChatRequestApi about the conversation id that AppCache gives. Results go out through a
 * LiveData for the list, a StateFlow for the unseen-reply count, and two SharedFlows for send and
 * upload outcomes. Construction runs loadData once, so the badge count is filled without a call
 * from the screen. The SharedFlows keep no replay, so a result reaches only collectors that are
 * already attached when it is emitted.
 */
package com.melnora.chat.ai.viewmodel

import Jaltavan.AppCache
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnora.chat.ai.base.BaseApplication
import com.melnora.chat.ai.data.remote.ChatRequestApi
import com.melnora.chat.ai.data.remote.FileRemoteDataSource
import com.melnora.chat.ai.data.request.AddFeedbackMessage
import com.melnora.chat.ai.data.request.AddFeedbackParams
import com.melnora.chat.ai.data.response.FeedbackListResponse
import com.melnora.chat.ai.data.response.isFeedbackMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The feedback conversation (AppCache.getFeedbackConversationId) with the server: its list, sending
 * a text or an image, and the count of replies not yet seen.
 */
class FeedbackViewModel : ViewModel() {
    private val feedbackListData = MutableLiveData<FeedbackListResponse>()
    private val uploadFlow = MutableSharedFlow<Pair<Boolean, String>>()
    private val statusFlow = MutableSharedFlow<Pair<Long, Boolean>>()

    /**
     * Replies newer than the last time the feedback list was shown (the badge).
     */
    val feedbackCount = MutableStateFlow(0)
    /**
     * The same flow as feedbackCount, seen read-only; a collector gets the current count first and
     * then each change, with equal values in a row merged.
     */
    val itemUpdates: Flow<Int> = feedbackCount

    init {
        loadData()
    }

    fun feedbackList(): LiveData<FeedbackListResponse> = feedbackListData

    /**
     * (ok, view url of the uploaded image)
     */
    fun uploadResult(): Flow<Pair<Boolean, String>> = uploadFlow

    /**
     * (message id, sent)
     */
    fun messageStatus(): Flow<Pair<Long, Boolean>> = statusFlow

    /**
     * A failed load shows an empty list.
     */
    fun loadFeedback() {
        // catch emits an empty response in place of the error, so collect still runs and the
        // screen's list is replaced instead of keeping the old one.
        viewModelScope.launch {
            ChatRequestApi.getInstance().feedbackList(AddFeedbackParams(AppCache.getFeedbackConversationId()))
                .catch { emit(FeedbackListResponse()) }
                .collect { feedbackListData.value = it }
        }
    }

    fun loadData() {
        viewModelScope.launch {
            // Errors are swallowed here, so a failed load leaves the badge at its last value,
            // which is 0 until a load succeeds.
            ChatRequestApi.getInstance().feedbackList(AddFeedbackParams(AppCache.getFeedbackConversationId()))
                .catch { }
                .collect { response ->
                    val time = AppCache.getFeedbackLastMessageTime()
                    // Counts only feedback messages newer than the stored last-seen time; with
                    // time 100 and feedback messages at 90, 120 and 150, the badge becomes 2.
                    feedbackCount.value = response.messages.count { it.isFeedbackMessage() && it.createTime > time }
                }
        }
    }

    fun sendMessage(content: String, isImage: Boolean, id: Long) {
        // The content goes in the image field when isImage is set, else in the text field; each
        // call sends exactly one message.
        val message = if (isImage) AddFeedbackMessage(image = content) else AddFeedbackMessage(text = content)
        viewModelScope.launch {
            // The caller's id comes back in both outcomes so the screen can match the result to
            // its row; map turns any response into (id, true) and catch turns an error into (id,
            // false).
            ChatRequestApi.getInstance()
                .addFeedback(AddFeedbackParams(AppCache.getFeedbackConversationId(), listOf(message)))
                .map { Pair(id, true) }
                .catch { emit(Pair(id, false)) }
                .collect { statusFlow.emit(it) }
        }
    }

    /**
     * Asks for an upload url, puts the image's bytes there and gives back the url it is seen at.
     */
    fun uploadImage(uri: Uri?) {
        viewModelScope.launch {
            // runCatching wraps the whole IO block, so a null uri, an unopenable stream, a failed
            // url request or a failed upload all end as (false, "").
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    val resolver = BaseApplication.appContext.contentResolver
                    // The same type is sent to uploadUrl and used as the body's media type.
                    val type = resolver.getType(uri!!) ?: "image/jpeg"
                    val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
                    val url = ChatRequestApi.getInstance().uploadUrl(type).first()
                    // The upload's result is closed straight away and not read; only a thrown
                    // error counts as failure.
                    FileRemoteDataSource.getInstance().uploadFile(url.upload_url, bytes.toRequestBody(type.toMediaType()))
                        .first().close()
                    url.view_url
                }
            }
            // On success the string is the view_url; on failure it is the empty string.
            uploadFlow.emit(Pair(result.isSuccess, result.getOrDefault("")))
        }
    }
}
