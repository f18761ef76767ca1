/*
 * One photo record pairing a photo string with its date string.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName

data class ChatPhotoRecord(
    @SerializedName("photo")
    var photo:String = "",
    @SerializedName("date")
    var date:String = ""
)
