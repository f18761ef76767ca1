package com.melnora.chat.ai.data.httputil

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Enqueues the call: a response (of any status) goes to block, a failure resumes the continuation
 * with its exception.
 */
fun <T> Call<T>.enqueueResponse(continuation: CancellableContinuation<Response<T>>, block: (Response<T>) -> Unit) {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            block(response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            continuation.resumeWithException(t)
        }
    })
}

/**
 * Cancels the call when the waiting coroutine is cancelled.
 */
fun Call<*>.cancelOnCompletion(continuation: CancellableContinuation<*>) {
    continuation.invokeOnCancellation { cancel() }
}
