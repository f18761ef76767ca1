/*
 * Groups roles under one tag: the JSON "roles" array fills chatList, and missing keys keep their
 * empty defaults.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CategoryRoleItem(
    @SerializedName("tag_id")
    var tagId: String = "",
    @SerializedName("tag_name")
    var tagName: String = "",
    @SerializedName("roles")
    var chatList: ArrayList<RoleItem> = arrayListOf()
)
