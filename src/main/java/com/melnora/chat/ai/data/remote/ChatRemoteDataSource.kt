/*
 * Supplies chat data to callers as Flows, from two kinds of source. Adding and deleting custom
 * roles goes through a ChatApiService built from RetrofitProvider. Category roles and suggested
 * messages come from the cache, bundled asset JSON and a fetched config, all parsed with Gson. One
 * lazily created instance is shared through getInstance, and the two flow-builder methods read
 * their files on Dispatchers.IO.
 */
package com.melnora.chat.ai.data.remote

import Ixnevik.LocaleHelper
import Jaltavan.AppCache
import Ls.HostProvider
import Overwhelmingly.HttpFetcher
import com.blankj.utilcode.util.GsonUtils
import com.melnora.chat.ai.base.BaseApplication
import com.melnora.chat.ai.data.api.ChatApiService
import com.melnora.chat.ai.data.httputil.RetrofitProvider
import com.melnora.chat.ai.data.request.AddRoleParams
import com.melnora.chat.ai.data.request.ChatUserRoleImageParams
import com.melnora.chat.ai.data.request.DeleteCustomRoleParams
import com.melnora.chat.ai.data.response.AddCustomRoleResponse
import com.melnora.chat.ai.data.response.ChatCategoryRoleResponse
import com.melnora.chat.ai.data.response.SuggestMessageResponse
import com.melnora.chat.ai.util.execute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ChatRemoteDataSource {
    companion object {
        /**
         * Volatile makes a thread that reads instance outside the lock see the object that was
         * written inside it.
         */
        @Volatile
        private var instance: ChatRemoteDataSource? = null

        fun getInstance(): ChatRemoteDataSource {
            // The unlocked read skips locking once the instance is set. The second check inside
            // the lock stops two racing threads from each creating their own instance.
            return instance ?: synchronized(this) {
                instance ?: ChatRemoteDataSource().also { instance = it }
            }
        }
    }

    /**
     * RequestContent turns the params into a request body, and execute turns the service call into
     * a Flow. A new service proxy is created from the shared Retrofit instance on each call.
     */
    fun deleteCustomRole(params: DeleteCustomRoleParams): Flow<Any> {
        return RetrofitProvider
            .retrofit
            .create(ChatApiService::class.java)
            .deleteCustomRole(RequestContent.toRequestBody(params))
            .execute()
    }

    /**
     * Can emit two values, the cached or bundled list and then the remote one, so collectors
     * should let later emissions replace earlier ones. For example, with an empty cache and a
     * failed fetch, only the bundled list arrives and the flow then completes normally, because
     * the empty catch swallows the error.
     */
    fun getCategoryRoleList(): Flow<ChatCategoryRoleResponse> {
        return flow {
            // Cached roles first, bundled config as fallback, then the remote config
            val res = AppCache.getCategoryRoleList()
            if (res.categoryChatList.isNotEmpty()) {
                emit(res)
            }
            // This check mirrors the one above, so exactly one of the cached list or the bundled
            // list is emitted before the fetch.
            if (res.categoryChatList.isEmpty()) {
                // If this asset cannot be read, the exception goes to catch, and the remote fetch
                // is never tried.
                val response =
                    BaseApplication.appContext.assets.open("home_category_roles.config.json")
                        .use { it.readBytes() }.toString(Charsets.UTF_8)
                emit(GsonUtils.fromJson(response, ChatCategoryRoleResponse::class.java))
            }
            val roleListUrl = "https://config.example/chat-config/role_list_config.json"
            val result = HttpFetcher.fetch(HostProvider.configUrl(roleListUrl))
            // A failed fetch gives "", which Gson reads as null: !! makes it the exception that ends
            // the flow.
            emit((GsonUtils.fromJson(result, ChatCategoryRoleResponse::class.java))!!)
        }.catch {
        }.flowOn(Dispatchers.IO)
    }

    fun getUserSuggestMessage(): Flow<SuggestMessageResponse> {
        return flow {
            // Any language other than the six listed falls back to suggest_message.json.
            val jsonString = when (LocaleHelper.getLanguage()) {
                "es" -> BaseApplication.appContext.assets.open("suggest_message_es.json").use { it.readBytes() }.toString(Charsets.UTF_8)
                "fr" -> BaseApplication.appContext.assets.open("suggest_message_fr.json").use { it.readBytes() }.toString(Charsets.UTF_8)
                "de" -> BaseApplication.appContext.assets.open("suggest_message_de.json").use { it.readBytes() }.toString(Charsets.UTF_8)
                "ja" -> BaseApplication.appContext.assets.open("suggest_message_ja.json").use { it.readBytes() }.toString(Charsets.UTF_8)
                "ms" -> BaseApplication.appContext.assets.open("suggest_message_ms.json").use { it.readBytes() }.toString(Charsets.UTF_8)
                "ko" -> BaseApplication.appContext.assets.open("suggest_message_ko.json").use { it.readBytes() }.toString(Charsets.UTF_8)
                else -> BaseApplication.appContext.assets.open("suggest_message.json").use { it.readBytes() }.toString(Charsets.UTF_8)
            }
            // Unlike getCategoryRoleList, this flow has no catch, so a missing asset or a Gson
            // failure reaches the collector.
            val response = GsonUtils.fromJson(jsonString, SuggestMessageResponse::class.java)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Follows the same request path as deleteCustomRole, but the response is typed as
     * AddCustomRoleResponse.
     */
    fun addCustomRole(params: AddRoleParams): Flow<AddCustomRoleResponse> {
        return RetrofitProvider
            .retrofit
            .create(ChatApiService::class.java)
            .addCustomRole(RequestContent.toRequestBody(params))
            .execute()
    }

    fun userChatRoleImage(params: ChatUserRoleImageParams): Flow<Any> {
        return flow {

        }
    }

}
