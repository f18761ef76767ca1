/*
 * Top-level reply listing tag groups from "category_roles"; each CategoryRoleItem holds that tag's
 * roles.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class ChatCategoryRoleResponse(
    @SerializedName("category_roles")
    var categoryChatList: ArrayList<CategoryRoleItem> = arrayListOf()
) : Serializable
