/*
 * Wraps the JSON "data" object as a mutable map from string key to ChatBackgroundConfig, empty by
 * default.
 */
package Garlerio

import com.google.gson.annotations.SerializedName

data class RoleConfigVo(

    @SerializedName("data")
    val data: MutableMap<String, ChatBackgroundConfig> = mutableMapOf()
)
