package com.melnora.chat.ai.data.repository

import com.melnora.chat.ai.data.remote.ChatDataSource
import com.melnora.chat.ai.data.request.ChatLocaleUpdateParams
import com.melnora.chat.ai.data.request.ChatUpdateNameParam
import com.melnora.chat.ai.data.request.ChatUserUpdateParams
import kotlinx.coroutines.flow.Flow

/**
 * Passes calls straight through to ChatDataSource and returns its Flow unchanged.
 */
class ChatRepository(
    private val remoteDataSource: ChatDataSource
) {
    fun updateUser(params: ChatUserUpdateParams): Flow<Any?> {
        return remoteDataSource.updateUser(params)
    }

    fun updateName(params: ChatUpdateNameParam): Flow<Any?> {
        return remoteDataSource.updateName(params)
    }

    fun updateLocale(params: ChatLocaleUpdateParams): Flow<Any?> {
        return remoteDataSource.updateLocale(params)
    }

    companion object {
        @Volatile
        private var instance: ChatRepository? = null
        /**
         * Double-checked locking. Only the first call's remoteDataSource is used, and later calls
         * get the cached instance whatever they pass.
         */
        fun getInstance(
            remoteDataSource: ChatDataSource = ChatDataSource.instance
        ) =
            instance ?: synchronized(this) {
                instance
                    ?: ChatRepository(remoteDataSource).also { instance = it }
            }
    }
}
