/*
 * Gson request body bundling several user fields, each sent under the snake_case key in its
 * SerializedName; unset fields default to empty, 0 or false.
 */
package com.melnora.chat.ai.data.request

import com.google.gson.annotations.SerializedName

/**
 * The interests default is built anew for each instance, so two objects never share one list.
 */
data class ChatUserUpdateParams(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("interests")
    var interests: MutableList<String> = mutableListOf(),
    @SerializedName("pronoun")
    var pronoun: Int = 0,
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("role_name")
    var roleName: String = "",
    @SerializedName("role_image")
    var roleImage: String = "",
    @SerializedName("is_first_open")
    var isFirstOpen: Boolean = false,
    @SerializedName("locale")
    var locale: String = "",
)
