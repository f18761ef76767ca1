/*
 * Holds one purchasable plan, mapped by Gson from snake_case JSON keys. Every field defaults to an
 * empty string.
 */
package com.melnora.chat.ai.ui.vip

import com.google.gson.annotations.SerializedName

data class VipProduct(
    @SerializedName("product_id")
    var productId: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("price")
    var price: String = "",
    @SerializedName("origin_price")
    var originPrice: String = "",
    @SerializedName("discount")
    var discount: String = "",
    @SerializedName("discount_str")
    var discountStr: String = "",
)
