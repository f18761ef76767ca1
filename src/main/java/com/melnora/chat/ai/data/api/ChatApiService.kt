package com.melnora.chat.ai.data.api

import com.melnora.chat.ai.data.response.AddCustomRoleResponse
import com.melnora.chat.ai.data.response.FeedbackListResponse
import com.melnora.chat.ai.data.response.HttpResult
import com.melnora.chat.ai.data.response.UploadUrlResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The app's API. Bodies are RequestContent: as JSON (RequestContent.toRequestBody) or, for the
 * user update, the map itself as form fields. ResponseCallAdapterFactory reads each reply as
 * HttpResult JSON.
 */
interface ChatApiService {

    /**
     * One endpoint for the user profile, name and locale: the server merges whatever fields arrive.
     */
    @FormUrlEncoded
    @POST("api/user/update")
    fun updateUser(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Flow<HttpResult<Any?>>

    /**
     * An empty role_id adds a role (the server gives it an id); otherwise the role is updated.
     */
    @POST("api/role/custom/save")
    fun addCustomRole(@Body body: RequestBody): Flow<HttpResult<AddCustomRoleResponse?>>

    @POST("api/role/custom/delete")
    fun deleteCustomRole(@Body body: RequestBody): Flow<HttpResult<Any?>>

    /**
     * Feedback (AddFeedbackParams): add returns the stored messages, list all of the conversation's.
     */
    @POST("api/feedback/add")
    fun addFeedback(@Body body: RequestBody): Flow<HttpResult<FeedbackListResponse?>>

    @POST("api/feedback/list")
    fun feedbackList(@Body body: RequestBody): Flow<HttpResult<FeedbackListResponse?>>

    /**
     * Where to PUT an image (FileApiService.uploadFile) and the URL it is then seen at.
     */
    @POST("api/upload/url")
    fun uploadUrl(@Body body: RequestBody): Flow<HttpResult<UploadUrlResponse?>>
}
