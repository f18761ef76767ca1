/*
 * Gson request body for translation: the target locale, the text and an is_translate flag.
 */
package com.melnora.chat.ai.data.request

import com.google.gson.annotations.SerializedName

data class TextTranslateParams(
    @SerializedName("locale")
    var locale: String = "", // 翻译语言
    @SerializedName("text")
    var text: String = "", // 文本
    @SerializedName("is_translate")
    var isTranslate: Boolean = false // 是否翻译
)
