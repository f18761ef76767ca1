/*
 * Turns a Retrofit call into a Flow that, when collected, suspends until the call completes and
 * then emits its single Response.
 */
package com.melnora.chat.ai.data.httputil

import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response

class ResponseCallAdapter<T : Any>(private val responseType: Type) : CallAdapter<T, Flow<Response<T>>> {
    /**
     * Retrofit uses this type to pick the converter for the body.
     */
    override fun responseType() = responseType

    override fun adapt(call: Call<T>): Flow<Response<T>> = flow {
        // The handler given to enqueueResponse resumes this continuation with the response.
        val response: Response<T> = suspendCancellableCoroutine { continuation ->
            call.enqueueResponse(continuation) { response ->
                continuation.resumeWith(runCatching {
                    response.body()
                    response
                })
            }
            call.cancelOnCompletion(continuation)
        }
        emit(response)
    }
}
