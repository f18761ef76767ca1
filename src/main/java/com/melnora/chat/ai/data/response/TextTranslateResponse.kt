/*
 * Maps a translation result into source language, target language and text, each empty if absent.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName

data class TextTranslateResponse(
    @SerializedName("from_lang")
    var fromLang: String = "",
    @SerializedName("to_lang")
    var toLang: String = "",
    @SerializedName("text")
    var text: String = ""
)
