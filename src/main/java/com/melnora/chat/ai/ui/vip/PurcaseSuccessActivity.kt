/*
 * Declares an activity whose companion object and initData are empty and whose onCreate only calls
 * the base class.
 */
package com.melnora.chat.ai.ui.vip

import android.os.Bundle

import com.melnora.chat.ai.BaseActivity

class PurcaseSuccessActivity : BaseActivity() {
    companion object {

    }
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
