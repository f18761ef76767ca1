/*
 * Fills the shared suggestMessages LiveData in two steps on an IO coroutine. It first reads a
 * bundled JSON asset picked by the current language, then collects ChatRepository's flow, whose
 * results replace the asset map. Observers can therefore see the local map followed by the remote
 * one.
 */
package com.melnora.chat.ai.data

import androidx.lifecycle.MutableLiveData
import com.melnora.chat.ai.base.BaseApplication
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.response.SuggestMessage
import com.melnora.chat.ai.data.response.SuggestMessageResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 从本地缓存更新Suggest Message列表
 */
object ChatConfigManager {

    val suggestMessages = MutableLiveData<Map<String, SuggestMessage>>()

    /**
     * Each call starts a coroutine in a new scope, so repeated calls run independently.
     */
    fun updateUserSuggestMessage() {
        CoroutineScope(Dispatchers.IO).launch {
            // runCatching swallows a missing asset or bad JSON, so the remote fetch below still
            // runs.
            runCatching {
                // 先从本地化配置加载
                val lang = Ixnevik.LocaleHelper.getLanguage()
                // Unlisted languages, for example "it", fall back to suggest_message.json.
                val fileName = when (lang) {
                    "es" -> "suggest_message_es.json"
                    "fr" -> "suggest_message_fr.json"
                    "de" -> "suggest_message_de.json"
                    "ms" -> "suggest_message_ms.json"
                    "ja" -> "suggest_message_ja.json"
                    "ko" -> "suggest_message_ko.json"
                    else -> "suggest_message.json"
                }
                val inputStream = BaseApplication.context.assets.open(fileName)
                val jsonString = String(inputStream.readBytes(), Charsets.UTF_8)
                val rsp = com.blankj.utilcode.util.GsonUtils.fromJson(jsonString, SuggestMessageResponse::class.java)
                // postValue is needed because this runs off the main thread.
                suggestMessages.postValue(rsp.messages)
            }
            ChatRepository.getInstance().suggestMessages().catch {
                // 获取失败时忽略
            }.collect { response ->
                suggestMessages.postValue(response.messages)
            }
        }
    }
}
