/*
 * Gson request body carrying the role_id of the custom role to delete.
 */
package com.melnora.chat.ai.data.request

import com.google.gson.annotations.SerializedName

data class DeleteCustomRoleParams(
    @SerializedName("role_id")
    val roleId: String = ""
)
