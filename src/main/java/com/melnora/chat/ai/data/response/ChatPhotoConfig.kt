/*
 * Links a role id to the list of photo strings set for it.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName

data class ChatPhotoConfig(
    @SerializedName("role_id")
    var roleId:String = "",
    @SerializedName("photos")
    var photos:List<String> = arrayListOf()
)
