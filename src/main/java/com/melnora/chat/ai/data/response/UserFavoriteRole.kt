/*
 * Gson maps role_id and role_name onto these strings, and keys it does not find keep their empty
 * defaults.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserFavoriteRole(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("role_name")
    var roleName: String = "",
) : Serializable
