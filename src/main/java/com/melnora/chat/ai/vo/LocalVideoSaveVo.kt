/*
 * Gson-serializable holder of a string-to-string map stored under the JSON key video_url_file.
 */
package com.melnora.chat.ai.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LocalVideoSaveVo(
    @SerializedName("video_url_file")
    var videoUrlFileMap: MutableMap<String, String> = mutableMapOf(),
) : Serializable
