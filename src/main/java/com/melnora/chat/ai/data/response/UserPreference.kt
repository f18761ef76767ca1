/*
 * Carries a user's profile settings, which Gson parses from snake_case JSON keys into camelCase
 * properties.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * pronouns and gender are integer codes that default to 0, while interests and favoriteRoles are
 * plain string lists that start empty.
 */
data class UserPreference(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("language")
    val language: String = "",
    @SerializedName("pronouns")
    val pronouns: Int = 0,
    @SerializedName("gender")
    val gender: Int = 0,
    @SerializedName("avatar_url")
    val avatarUrl: String = "",
    @SerializedName("interests")
    val interests: MutableList<String> = mutableListOf(),
    @SerializedName("favorite_roles")
    val favoriteRoles: MutableList<String> = mutableListOf()
) : Serializable
