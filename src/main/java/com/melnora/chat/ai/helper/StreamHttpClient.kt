package com.melnora.chat.ai.helper

import Ls.HostProvider
import com.melnora.chat.ai.data.remote.RequestContent
import com.melnora.chat.ai.data.request.ChatParams
import com.melnora.chat.ai.data.request.TextTranslateParams
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Plain OkHttp requests to the API host, outside Retrofit: the chat reply, whose body is plain
 * text streamed in chunks, and the translation, answered with HttpResult JSON.
 */
object StreamHttpClient {

    private val client = OkHttpClient.Builder()
        .connectTimeout(2, TimeUnit.MINUTES)
        .readTimeout(2, TimeUnit.MINUTES)
        .writeTimeout(2, TimeUnit.MINUTES)
        .build()

    fun okHttpClient(): OkHttpClient = client

    fun createStreamRequest(params: ChatParams): Request = post("api/chat/stream", params)

    fun createRequest(params: TextTranslateParams): Request = post("api/text/translate", params)

    /**
     * The params with the common request fields, as a JSON POST.
     */
    private fun post(path: String, params: Any): Request {
        return Request.Builder()
            .url(HostProvider.host().trimEnd('/') + "/" + path)
            .post(RequestContent.toRequestBody(params))
            .build()
    }
}
