package com.melnora.chat.ai.widgets

import Monsignor.Interresponsible_2

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.Quash_2
import com.melnora.chat.ai.base.BaseApplication

object Malhonest_2 {
    fun show(content: String, isLong: Boolean = false) {
        // Any failure building or showing the custom top toast drops to the plain fallback.
        try {
            val inflate = LayoutInflater.from(BaseApplication.Molal.Interresponsible())
                .inflate(R.layout.toast_remind, null)
            inflate.findViewById<TextView>(R.id.tv_toast_content).setText(content)
            val toast = Toast(BaseApplication.Molal.Interresponsible())
            toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, Quash_2.Interresponsible(80f))
            toast.duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            toast.view = inflate
            toast.show()
        } catch (exception: Throwable) {
            exception.printStackTrace()
            // The fallback is posted rather than shown inside the catch, and is always short
            // whatever isLong says.
            Interresponsible_2.Interresponsible().post {
                showFallbackToast(content)
            }
        }
    }

    private fun showFallbackToast(content: String) {
        Toast.makeText(BaseApplication.Molal.Interresponsible(), content, Toast.LENGTH_SHORT).show()
    }
}
