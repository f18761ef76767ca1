/*
 * Wraps the UserPreference under the preference key, which stays null when that key is absent.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserPreferenceResponse(
    @SerializedName("preference")
    val preference: UserPreference? = null
) : Serializable
