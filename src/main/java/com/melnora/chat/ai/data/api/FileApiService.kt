package com.melnora.chat.ai.data.api

import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Files by absolute URL. The download body is streamed: the collector reads it as it arrives.
 */
interface FileApiService {

    @Streaming
    @GET
    fun downloadFile(@Url url: String): Flow<ResponseBody>

    @PUT
    fun uploadFile(@Url url: String, @Body body: RequestBody): Flow<ResponseBody>
}
