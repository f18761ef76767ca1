/*
 * Shows a toast with a custom layout, placed at the top of the screen 80dp down and stretched
 * horizontally. If building or showing it throws, the error is printed and a plain toast with the
 * same text is posted to the main thread.
 */
package com.melnora.chat.ai.widgets

import com.blankj.utilcode.util.ThreadUtils

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.SizeUtils
import com.melnora.chat.ai.base.BaseApplication

object ToastHelper {
    fun show(content: String, isLong: Boolean = false) {
        try {
            val inflate = LayoutInflater.from(BaseApplication.context)
                .inflate(R.layout.toast_remind, null)
            inflate.findViewById<TextView>(R.id.tv_toast_content).setText(content)
            val toast = Toast(BaseApplication.context)
            toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, SizeUtils.dp2px(80f))
            toast.duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            toast.view = inflate
            toast.show()
        } catch (exception: Throwable) {
            exception.printStackTrace()
            // The fallback is always short, whatever isLong was.
            ThreadUtils.getMainHandler().post {
                showFallbackToast(content)
            }
        }
    }

    private fun showFallbackToast(content: String) {
        Toast.makeText(BaseApplication.context, content, Toast.LENGTH_SHORT).show()
    }
}

// The name VipInfoManager calls this toast by.
typealias Malhonest_2 = ToastHelper
