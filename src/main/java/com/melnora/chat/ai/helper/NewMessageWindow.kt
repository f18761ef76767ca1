/*
 * Top-anchored, non-blocking popup that previews an incoming chat message with a round avatar, the
 * role name and the text. Back press and outside taps do not close it, and touches outside it stay
 * usable, so it closes through a tap on it or a dismiss call from its owner. setInfo fills the
 * views and makes a tap open that role's conversation from whatever activity is on top.
 */
package com.melnora.chat.ai.helper

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.ui.conversation.ConversationChatActivity

import razerdp.basepopup.BasePopupWindow

class NewMessageWindow(val activity: Activity) : BasePopupWindow(activity) {

    init {

        setContentView(R.layout.window_new_message)

        setPopupGravity(Gravity.TOP)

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

        setBackPressEnable(false)

        setOutSideDismiss(false)

        setOutSideTouchable(true)

        setOutSideDismiss(false)

        setKeyboardAdaptive(false)

    }

    /**
     * Relies on the content view set in init; roleId is looked up in UserRoleListManager when the
     * tap happens, not now.
     */
    fun setInfo(roleId: String, avatar: String, name: String, msg: String) {

        val ivAvatarView = findViewById<AppCompatImageView>(R.id.iv_user_avatar)
        val tvNameView = findViewById<AppCompatTextView>(R.id.tv_name)
        val tvMsgView = findViewById<AppCompatTextView>(R.id.tv_msg)

        findViewById<View>(R.id.window_view).setOnClickListener {

            val currentActivity = ActivityUtils.getTopActivity()

            // If no activity is on top or the role can no longer be found, the tap only closes the
            // popup.
            if (currentActivity != null) {

                val roleItem = UserRoleListManager.findUserRole(roleId)

                if (roleItem != null) {

                    ConversationChatActivity.start(currentActivity, roleItem)

                }

            }

            dismiss(true)

        }

        // CircleCrop trims the avatar to a circle while Glide loads it.
        Glide.with(ivAvatarView).load(avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(ivAvatarView)

        tvNameView.text = name

        tvMsgView.text = msg

    }

}
