/*
 * Builds one shared Retrofit instance when the object is first accessed. It pairs an OkHttp client
 * with the host from HostProvider and the ResponseCallAdapterFactory adapter.
 */
package com.melnora.chat.ai.data.httputil

import Ls.HostProvider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object RetrofitProvider {
    /**
     * The values are in milliseconds: 2 * 60 * 1000 = 120000, which is two minutes for each
     * timeout.
     */
    private var connectTimeout: Long = 2 * 60 * 1000
    private var readTimeout: Long = 2 * 60 * 1000
    private var writeTimeout: Long = 2 * 60 * 1000

    val retrofit: Retrofit

    init {
        val clientBuilder = OkHttpClient
            .Builder()
            .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
        val client = clientBuilder.build()

        retrofit = Retrofit.Builder()
            .baseUrl(HostProvider.host())
            .client(client)
            .addCallAdapterFactory(ResponseCallAdapterFactory.create())
            .build()
    }

}
