/*
 * Maps a JSON object to four optional purchase resources, one per key.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its field null.
 */
data class PurchaseResourceResponse(
    @SerializedName("app_open")
    var appOpen: PurchaseResource? = null,
    @SerializedName("role_customize")
    var roleCustomize: PurchaseResource? = null,
    @SerializedName("role_unlock")
    var roleUnlock: PurchaseResource? = null,
    @SerializedName("default")
    var default: PurchaseResource? = null,
)
