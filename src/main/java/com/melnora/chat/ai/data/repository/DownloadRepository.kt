/*
 * Exposes file downloads as a Flow of raw response bodies by passing each URL straight to the
 * remote data source, and keeps one shared repository instance.
 */
package com.melnora.chat.ai.data.repository

import com.melnora.chat.ai.data.remote.FileRemoteDataSource
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

class DownloadRepository(
    private val remoteDataSource: FileRemoteDataSource
) {
    fun download(url: String): Flow<ResponseBody> {
        return remoteDataSource.downloadFile(url)
    }

    companion object {
        @Volatile
        private var instance: DownloadRepository? = null
        /**
         * The lock and the re-check make only the first call build the instance; later calls
         * ignore their data source argument.
         */
        fun getInstance(
            remoteDataSource: FileRemoteDataSource = FileRemoteDataSource.getInstance()
        ) =
            instance ?: synchronized(this) {
                instance
                    ?: DownloadRepository(remoteDataSource).also { instance = it }
            }
    }
}
