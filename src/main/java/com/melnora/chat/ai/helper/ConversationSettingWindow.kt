/*
 * Bottom-anchored popup of conversation actions on a transparent background with no dim mask. It
 * animates in and out and closes on back press or an outside tap. The caller wires its buttons
 * through setButtonCallback, which reports each tap as an operation string.
 */
package com.melnora.chat.ai.helper

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils

import com.ai.friend.chat.bot.R

import razerdp.basepopup.BasePopupWindow

class ConversationSettingWindow(val activity: Activity) : BasePopupWindow(activity) {

    init {

        setContentView(R.layout.window_conversatoin_settting)

        setPopupGravity(Gravity.BOTTOM)

        setBackgroundColor(Color.TRANSPARENT)

        setShowAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.message_window_enter
            )
        )
        setDismissAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.message_window_out
            )
        )
        setOverlayMask(false)

        setBackPressEnable(true)

        setOutSideDismiss(true)

        setOutSideTouchable(false)

        setOutSideDismiss(true)

        setKeyboardAdaptive(false)



    }

    /**
     * Relies on the content view set in init; isPlus decides whether the edit-role button is shown
     * and so whether it can be tapped.
     */
    fun setButtonCallback(
        isPlus: Boolean,
        callback: (operation: String)->Unit
    ) {

        val resetButton = findViewById<View>(R.id.reset_conversation_button)
        val roleInfoButton = findViewById<View>(R.id.role_info_button)
        val dressUpButton = findViewById<View>(R.id.dress_up_button)
        val settingButton = findViewById<View>(R.id.setting_button)
        val edit = findViewById<View>(R.id.edit_role_button)

        edit.visibility = if(isPlus) View.VISIBLE else View.GONE

        // Each handler dismisses first and then calls back with one of reset, setting, role_info,
        // dress_up or edit_role, so the callback runs while the popup is closing.
        resetButton.setOnClickListener {
            dismiss()
            callback("reset")
        }

        settingButton.setOnClickListener {
            dismiss()
            callback("setting")
        }

        roleInfoButton.setOnClickListener {
            dismiss()
            callback("role_info")
        }

        dressUpButton.setOnClickListener {
            dismiss()
            callback("dress_up")
        }
        edit.setOnClickListener {
            dismiss()
            callback("edit_role")
        }

    }

}
