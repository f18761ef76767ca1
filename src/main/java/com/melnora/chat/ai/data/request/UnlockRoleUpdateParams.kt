/*
 * Gson request body naming a role by id and name, with a flag for first open.
 */
package com.melnora.chat.ai.data.request

import com.google.gson.annotations.SerializedName

data class UnlockRoleUpdateParams(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("role_name")
    var roleName: String = "",
    @SerializedName("is_first_open")
    var isFirstOpen: Boolean = false
)
