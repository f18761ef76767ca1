/*
 * Holds the role list read from the JSON "roles" key, exposed as chatList.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatRoleResponse(
    @SerializedName("roles")
    var chatList: ArrayList<RoleItem> = arrayListOf()

) : Serializable
