/*
 * Gson reply model wrapping the single custom role under the "role" key.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddCustomRoleResponse(
    @SerializedName("role")
    var role: RoleItem = RoleItem()
) : Serializable
