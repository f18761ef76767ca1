/*
 * Reacts to connectivity changes once NetworkHelper registers it. When a network appears it loads
 * an interstitial through InterstitialManager and calls NetworkHelper.refreshOnAvailable. When a
 * network is lost or reported unavailable it calls NetworkHelper.refreshOnLost.
 */
package com.melnora.chat.ai.helper

import Bravirex.InterstitialManager
import com.blankj.utilcode.util.ThreadUtils

import android.net.ConnectivityManager
import android.net.Network

import com.melnora.chat.ai.base.BaseApplication

/**
 * Each callback hands its work to ThreadUtils.getMainHandler().post instead of running it on the
 * ConnectivityManager callback thread.
 */
class NetChangedListener : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        ThreadUtils.getMainHandler().post {
            // This runs on every onAvailable, so each newly matching network starts another load.
            InterstitialManager.load(BaseApplication.context, "network available")
            NetworkHelper.refreshOnAvailable()
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        ThreadUtils.getMainHandler().post { NetworkHelper.refreshOnLost() }
    }

    override fun onUnavailable() {
        super.onUnavailable()
        ThreadUtils.getMainHandler().post { NetworkHelper.refreshOnLost() }
    }
}
