package com.melnora.chat.ai.helper

import Bravirex.Metacentral_2
import Monsignor.Interresponsible

import android.net.ConnectivityManager
import android.net.Network

import com.melnora.chat.ai.base.BaseApplication

/**
 * Each callback hands its work to Interresponsible().post instead of running it on the
 * ConnectivityManager callback thread.
 */
class NetChangedListener : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Interresponsible().post {
            Metacentral_2.Tweaky(BaseApplication.Interresponsible(), "network available")
            NetworkHelper.refreshOnAvailable()
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        Interresponsible().post { NetworkHelper.refreshOnLost() }
    }

    override fun onUnavailable() {
        super.onUnavailable()
        // A request that finds no network is handled the same way as losing one.
        Interresponsible().post { NetworkHelper.refreshOnLost() }
    }
}
