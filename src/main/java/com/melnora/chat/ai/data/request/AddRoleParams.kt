/*
 * Gson request body naming a role by id, name, system text and prologue; Serializable so it can
 * also travel as one Java-serialized object.
 */
package com.melnora.chat.ai.data.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddRoleParams(

    @SerializedName("role_id")
    var roleId: String = "",

    @SerializedName("role_name")
    var roleName: String = "",

    @SerializedName("role_system")
    var roleSystem: String = "",

    @SerializedName("prologue")
    var prologue: String = "",

    ) : Serializable
