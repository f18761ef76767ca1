/*
 * Opens a screen that hosts HomeRoleListFragment. start launches it from any Context, and onCreate
 * inflates the binding, makes the status bar transparent and puts a fresh fragment into
 * R.id.container.
 */
package com.melnora.chat.ai.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.BarUtils
import com.melnora.chat.ai.BaseActivity
import com.melnora.chat.ai.ui.main.fragment.HomeRoleListFragment
import Arround.ActivityRoleListBinding

class RoleListActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, RoleListActivity::class.java)
            context.startActivity(intent)
        }
    }
    private lateinit var binding: ActivityRoleListBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // replace runs on every onCreate, recreation included, so any fragment restored into the
        // container is swapped for a new HomeRoleListFragment instead of being added on top.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, HomeRoleListFragment.newInstance())
        transaction.commit()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

}
