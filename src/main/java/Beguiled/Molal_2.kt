package Beguiled

import android.os.Bundle

/**
 * Purchase events, logged through [Analytics]: a checkout started for a product, and a finished
 * purchase with its price and currency.
 */
object Molal_2 {

    fun logBeginCheckout(productId: String, source: String) {
        Analytics.logEvent("begin_checkout", Bundle().apply {
            putString("item_id", productId)
            putString("source", source)
        })
    }

    fun Tweaky(price: String, currency: String, productId: String, source: String) {
        Analytics.logEvent("purchase", Bundle().apply {
            putString("value", price)
            putString("currency", currency)
            putString("item_id", productId)
            putString("source", source)
        })
    }
}
