/*
 * Holds the two URLs that Gson reads from the upload_url and view_url JSON keys.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UploadUrlResponse(
    @SerializedName("upload_url")
    var upload_url: String = "",
    @SerializedName("view_url")
    var view_url: String = "",
) : Serializable
