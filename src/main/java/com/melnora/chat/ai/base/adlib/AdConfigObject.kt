/*
 * One ad unit entry read from the JSON keys id, unit_id and unit_name, each defaulting to an empty
 * string.
 */
package com.melnora.chat.ai.base.adlib

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AdConfigObject(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("unit_id")
    var unitId: String = "",

    @SerializedName("unit_name")
    var unitName: String = ""
) : Serializable
