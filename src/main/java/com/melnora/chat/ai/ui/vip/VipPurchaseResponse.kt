/*
 * Holds the product list parsed from the purchase config's default key.
 */
package com.melnora.chat.ai.ui.vip

import com.google.gson.annotations.SerializedName

data class VipPurchaseResponse(
    @SerializedName("default")
    val default: List<VipProduct> = ArrayList()
)
