/*
 * Registers one lazily created NetChangedListener for cellular or Wi-Fi networks and holds the
 * hooks that listener calls on the main thread.
 */
package com.melnora.chat.ai.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest

object NetworkHelper {

    private val netChangedListener: NetChangedListener by lazy {
        NetChangedListener()
    }

    fun register(context: Context) {

        // Any exception from the service lookup or the registration is swallowed, so register
        // never throws.
        runCatching {
            // Adding two transport types lets a network with either transport match.
            val builder = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)

            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.registerNetworkCallback(
                builder.build(),
                netChangedListener
            )
        }

    }

    internal fun refreshOnAvailable() {

    }

    internal fun refreshOnLost() {

    }
}
