package com.melnora.chat.ai.ui

import Bravirex.InterstitialManager

import android.os.Bundle

import com.melnora.chat.ai.BaseActivity

/**
 * Opened by AiChatApplication when the app comes back from the background: asks for the
 * interstitial, then finishes at once, so the user is back on the screen they left.
 */
class HotAppActivity : BaseActivity() {

    override fun initData(savedInstanceState: Bundle?) {
        InterstitialManager.show(this, "hot_start")
        finish()
    }
}
