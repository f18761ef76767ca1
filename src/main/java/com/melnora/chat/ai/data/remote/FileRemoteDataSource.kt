/*
 * Wraps FileApiService to download from and upload to URLs given by the caller, through one lazily
 * created instance shared via getInstance. Both methods return the service's Flow unchanged,
 * adding no threading or error handling of their own.
 */
package com.melnora.chat.ai.data.remote

import com.melnora.chat.ai.data.api.FileApiService
import com.melnora.chat.ai.data.httputil.RetrofitProvider
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import okhttp3.ResponseBody

class FileRemoteDataSource {

    companion object {
        @Volatile
        private var instance: FileRemoteDataSource? = null

        /**
         * Uses the same double-checked locking as ChatRemoteDataSource, so at most one instance is
         * created even under concurrent first calls.
         */
        fun getInstance(): FileRemoteDataSource {
            return instance ?: synchronized(this) {
                instance ?: FileRemoteDataSource().also { instance = it }
            }
        }
    }

    fun downloadFile(fileUrl: String): Flow<ResponseBody> {
        return RetrofitProvider.retrofit
            .create(FileApiService::class.java)
            .downloadFile(fileUrl)
    }

    /**
     * The caller supplies the body, including its content type. The raw ResponseBody is returned
     * for the caller to read and close.
     */
    fun uploadFile(uploadUrl: String, body: RequestBody): Flow<ResponseBody> {
        return RetrofitProvider.retrofit
            .create(FileApiService::class.java)
            .uploadFile(uploadUrl, body)
    }

}
