package com.melnora.chat.ai.data.httputil

import com.blankj.utilcode.util.GsonUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Adapts service methods that return Flow<T>. No converter is registered, so every call reads a
 * ResponseBody through ResponseCallAdapter: T is that body itself (downloads), or else the body's
 * JSON read by Gson as T. A non-2xx status ends the flow with HttpException.
 */
class ResponseCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        val adapter = ResponseCallAdapter<ResponseBody>(ResponseBody::class.java)
        return object : CallAdapter<ResponseBody, Flow<Any>> {
            override fun responseType(): Type = ResponseBody::class.java

            override fun adapt(call: Call<ResponseBody>): Flow<Any> = adapter.adapt(call).map {
                val body = it.body() ?: throw HttpException(it)
                if (bodyType == ResponseBody::class.java) body else GsonUtils.fromJson<Any>(body.string(), bodyType)
            }
        }
    }

    companion object {
        fun create(): ResponseCallAdapterFactory = ResponseCallAdapterFactory()
    }
}
