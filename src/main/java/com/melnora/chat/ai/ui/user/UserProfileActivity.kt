/*
 * Shows UserFragment as a full screen. onCreate inflates the layout, makes the status bar
 * transparent and then places a new UserFragment in R.id.container. start() opens the screen from
 * any Context.
 */
package com.melnora.chat.ai.ui.user

import Arround.UserProfileBinding

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.BarUtils
import com.melnora.chat.ai.BaseActivity
import com.melnora.chat.ai.ui.main.fragment.UserFragment

class UserProfileActivity: BaseActivity() {
    private lateinit var binding: UserProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        setupFragment()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    private fun setupFragment() {
        supportFragmentManager.beginTransaction().apply {
            // replace removes whatever fragment is already in the container. onCreate does not
            // check savedInstanceState, so a recreated activity also gets a fresh instance.
            replace(R.id.container, UserFragment.newInstance())
            commit()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UserProfileActivity::class.java))
        }
    }
}
