/*
 * Holds a user's profile as parsed by Gson, with each field bound to the JSON key named in its
 * SerializedName annotation.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has an empty-string default, so Kotlin also generates a no-argument constructor
 * and keys missing from the JSON stay empty.
 */
data class UserProfile(
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("avatar")
    val avatar: String = "",
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("plat")
    var plat: String = "",
    @SerializedName("mail")
    var mail: String = "",
    @SerializedName("is_visitor")
    var isVisitor: String = "",
    @SerializedName("cnl")
    var cnl: String = "",
    @SerializedName("ct")
    var ct: String = "",
    @SerializedName("cat_name")
    var catName: String = ""
)
