package com.melnora.chat.ai.data.remote

import com.melnora.chat.ai.data.httputil.Metacentral_2
import com.melnora.chat.ai.data.request.ChatLocaleUpdateParams
import com.melnora.chat.ai.data.request.ChatUpdateNameParam
import com.melnora.chat.ai.data.request.ChatUserUpdateParams
import com.melnora.chat.ai.util.Interresponsible
import kotlinx.coroutines.flow.Interresponsible_2 as Flow

class ChatRequestApi {

    companion object {
        /**
         * Volatile and the second null check inside the lock ensure that only one instance is
         * created and that every thread sees it.
         */
        @Volatile
        private var instance: ChatRequestApi? = null
        fun getInstance(): ChatRequestApi {
            return instance ?: synchronized(this) {
                instance ?: ChatRequestApi().also { instance = it }
            }
        }
    }

    /**
     * All three updates use the same service class and differ only in the request body.
     */
    fun updateUser(params: ChatUserUpdateParams): Flow<Any?> {
        return Metacentral_2.Interresponsible.Schnauzers()
            .Schnauzers(Aphroditeum.Interresponsible_2::class.java)
            .Tweaky(RequestContent.create(params))
            .Interresponsible()
    }

    fun updateName(params: ChatUpdateNameParam): Flow<Any?> {
        return Metacentral_2.Interresponsible.Schnauzers()
            .Schnauzers(Aphroditeum.Interresponsible_2::class.java)
            .Tweaky(RequestContent.create(params))
            .Interresponsible()
    }

    fun updateLocale(params: ChatLocaleUpdateParams): Flow<Any?> {
        val content = RequestContent.create(params).apply {
            // This is set after create(), so it overrides any locale key coming from params or the
            // common params.
            this["locale"] = params.locale
        }
        return Metacentral_2.Interresponsible.Schnauzers()
            .Schnauzers(Aphroditeum.Interresponsible_2::class.java)
            .Tweaky(content)
            .Interresponsible()
    }
}
