/*
 * Carries channel, utm, user token and locale values for a chat request as Gson-mapped strings,
 * each defaulting to an empty string.
 */
package com.melnora.chat.ai.data.request

import com.google.gson.annotations.SerializedName

/**
 * pCnl is written under the key pcnl and utmMediumName under utm_medium_name; because no field is
 * nullable, an unset value is sent as an empty string.
 */
data class ChatRequestExtraParams(
    @SerializedName("cnl")
    var cnl: String = "",

    @SerializedName("pcnl")
    var pCnl: String = "",

    /** utm */
    @SerializedName("utm_source")
    var utmSource: String = "",

    @SerializedName("utm_content")
    var utmContent: String = "",

    @SerializedName("utm_medium")
    var utmMedium: String = "",

    @SerializedName("utm_medium_name")
    var utmMediumName: String = "",

    @SerializedName("utm_campaign")
    var utmCampaign: String = "",

    @SerializedName("utm_creative_id")
    var utmCreativeId: String = "",

    @SerializedName("utm_country")
    var utmCountry: String = "",

    @SerializedName("uid")
    var uid: String = "",

    /** 用户token */
    @SerializedName("token")
    var token: String = "",

    @SerializedName("locale")
    var locale: String = "",
)
