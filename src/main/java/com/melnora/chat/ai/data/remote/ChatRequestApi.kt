/*
 * Wraps the user-update, feedback and upload-URL calls of ChatApiService so that each one returns
 * a Flow through the shared execute() helper. Every method builds its payload with RequestContent,
 * so the caller's parameters are merged with the device and app fields. The three user updates
 * pass the merged map itself. The other three pass it already serialized as a JSON RequestBody. A
 * single instance is shared through getInstance().
 */
package com.melnora.chat.ai.data.remote

import com.melnora.chat.ai.data.api.ChatApiService
import com.melnora.chat.ai.data.httputil.RetrofitProvider
import com.melnora.chat.ai.data.request.AddFeedbackParams
import com.melnora.chat.ai.data.request.ChatLocaleUpdateParams
import com.melnora.chat.ai.data.request.ChatUpdateNameParam
import com.melnora.chat.ai.data.request.ChatUserUpdateParams
import com.melnora.chat.ai.data.response.FeedbackListResponse
import com.melnora.chat.ai.data.response.UploadUrlResponse
import com.melnora.chat.ai.util.execute
import kotlinx.coroutines.flow.Flow

class ChatRequestApi {

    /**
     * Double-checked locking: once the instance is set, the volatile read returns it without
     * taking the lock, and the second check inside synchronized stops two threads from each
     * creating one.
     */
    companion object {
        @Volatile
        private var instance: ChatRequestApi? = null
        fun getInstance(): ChatRequestApi {
            return instance ?: synchronized(this) {
                instance ?: ChatRequestApi().also { instance = it }
            }
        }
    }

    fun updateUser(params: ChatUserUpdateParams): Flow<Any?> {
        return RetrofitProvider.retrofit
            .create(ChatApiService::class.java)
            .updateUser(RequestContent.create(params))
            .execute()
    }

    /**
     * Goes to the same updateUser endpoint as updateUser(); only the merged fields differ.
     */
    fun updateName(params: ChatUpdateNameParam): Flow<Any?> {
        return RetrofitProvider.retrofit
            .create(ChatApiService::class.java)
            .updateUser(RequestContent.create(params))
            .execute()
    }

    /**
     * The explicit put runs after create() has merged every source, so the "locale" key ends up
     * holding params.locale even if a serialized field or the app's common params supplied a
     * different value.
     */
    fun updateLocale(params: ChatLocaleUpdateParams): Flow<Any?> {
        val content = RequestContent.create(params).apply {
            this["locale"] = params.locale
        }
        return RetrofitProvider.retrofit
            .create(ChatApiService::class.java)
            .updateUser(content)
            .execute()
    }

    fun addFeedback(params: AddFeedbackParams): Flow<FeedbackListResponse> {
        return RetrofitProvider.retrofit
            .create(ChatApiService::class.java)
            .addFeedback(RequestContent.toRequestBody(params))
            .execute()
    }

    fun feedbackList(params: AddFeedbackParams): Flow<FeedbackListResponse> {
        return RetrofitProvider.retrofit
            .create(ChatApiService::class.java)
            .feedbackList(RequestContent.toRequestBody(params))
            .execute()
    }

    /**
     * For fileType "png", the body is the common fields plus file_type = "png".
     */
    fun uploadUrl(fileType: String): Flow<UploadUrlResponse> {
        return RetrofitProvider.retrofit
            .create(ChatApiService::class.java)
            .uploadUrl(RequestContent.toRequestBody(mapOf("file_type" to fileType)))
            .execute()
    }
}
