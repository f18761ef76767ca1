/*
 * Unwraps a flow of HTTP results into a flow of their data. Error codes 0, 7 and 8 count as
 * success; any other code ends collection with a ResponseErrorException carrying that code and
 * message.
 */
package com.melnora.chat.ai.util

import com.melnora.chat.ai.data.httputil.ResponseErrorException
import com.melnora.chat.ai.data.response.HttpResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 将接口结果转为可以直接使用的数据的工具方法。
 * @param T 接口结果中data部分实际使用的数据类型。
 * @return 接口结果中data部分实际使用的数据。
 */
inline fun <reified T : Any> Flow<HttpResult<T?>>.execute(): Flow<T> = flow {
    this@execute.collect {
        if (it.error == 0 || it.error == 7 || it.error == 8) {
            // On a success code, null data throws NullPointerException here.
            emit(it.data!!)
        } else {
            throw ResponseErrorException(it.error, it.msg)
        }
    }
}
