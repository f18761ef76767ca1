/*
 * Lets the user pick a chat background for one role from its avatar and animation images, preview
 * it, and either save it as the role's chat setting or download it to the gallery. initData finds
 * the role from the intent's id, then loadAvatars builds the list, picks a default entry and
 * previews it. Every selection, whether default or tapped, passes through showAvatar, which stores
 * it in mSelectAvatar. The save and download handlers act only on mSelectAvatar, and both send
 * non-VIP users to the purchase screen instead. Saving writes the per-role config, broadcasts a
 * change event and closes the screen.
 */
package com.melnora.chat.ai.ui.conversation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.melnora.chat.ai.BaseActivity
import com.melnora.chat.ai.base.event.EventIntentLiveData
import com.melnora.chat.ai.base.event.EventWrapper
import com.melnora.chat.ai.data.RoleConfigManager
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.data.response.RoleItem
import com.melnora.chat.ai.ui.adapter.RoleAvatarListAdapter
import com.melnora.chat.ai.ui.vip.PurchaseActivity
import com.melnora.chat.ai.ui.vip.VipInfoManager
import com.melnora.chat.ai.util.MediaPermissionRequester
import com.melnora.chat.ai.util.isFastClick
import com.melnora.chat.ai.util.setTopInsetMargin
import com.melnora.chat.ai.widgets.ToastHelper

import Arround.ConversationChatSettingBinding
import Garlerio.RoleAvatarVo
import Garlerio.backgroundOrAvatar
import Jaltavan.AppCache
import Ixnevik.savePhoto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatBackgroundSettingActivity : BaseActivity(R.layout.activity_conversation_chat_setting) {
    private lateinit var mBinding: ConversationChatSettingBinding
    /**
     * Falls back to an empty id when the extra is missing, so the role lookup simply finds
     * nothing.
     */
    private val mRoleId by lazy { intent?.getStringExtra("role_id") ?: "" }
    /**
     * Empty means no preferred image; a null passed to start also ends up here as empty.
     */
    private val mPhoto by lazy { intent?.getStringExtra("photo") ?: "" }
    private val mAdapter by lazy { RoleAvatarListAdapter() }
    private var mRoleItem: RoleItem? = null
    /**
     * Current preview entry; stays null until showAvatar runs, and save and download do nothing
     * while it is null.
     */
    private var mSelectAvatar: RoleAvatarVo? = null

    companion object {
        /**
         * photo is optional and, when given, overrides the remembered selection as the default
         * entry.
         */
        fun start(context: Context, roleId: String, photo: String? = "") {
            val intent = Intent(context, ChatBackgroundSettingActivity::class.java)
            intent.putExtra("role_id", roleId)
            intent.putExtra("photo", photo)
            context.startActivity(intent)
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        mBinding = ConversationChatSettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        mBinding.backButton.setTopInsetMargin(true)
        // When no role matches, the layout is shown but no click listeners, list or preview are
        // set up.
        val item = UserRoleListManager.findUserRole(mRoleId)
        if (item == null) {
            return
        }
        mRoleItem = item
        initView()
        afterInit()
    }

    private fun initView() {
        mBinding.backButton.setOnClickListener { onBackClick(it) }
        mBinding.saveButton.setOnClickListener { onConfirmClick(it) }
        mBinding.downloadButton.setOnClickListener { onDownloadClick(it) }

        // Turning off change animations stops the selected and deselected rows from cross-fading
        // on every tap.
        val itemAnimator = mBinding.recyclerView.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false
        mBinding.recyclerView.itemAnimator?.addDuration = 0
        mBinding.recyclerView.addItemDecoration(SpacingDecoration())
        // Taps go through showAvatar, so the preview and mSelectAvatar stay in step with the
        // adapter's selection.
        mAdapter.setItemSelectListener { pos ->
            mAdapter.getAvatar(pos)?.let { showAvatar(it) }
        }
        mBinding.recyclerView.adapter = mAdapter

        loadAvatars()
    }

    private fun loadAvatars() {
        val avatars = mutableListOf<RoleAvatarVo>()
        // Any exception while reading the role's lists is swallowed, leaving whatever entries were
        // added before it.
        runCatching {
            // 角色本身的头像
            mRoleItem?.let {
                // 角色普通的头像
                for (item in it.roleAvatars) {
                    avatars.add(
                        RoleAvatarVo(
                            role_avatar = item,
                            isVip = false
                        )
                    )
                }
                // 角色Vip专属的头像
                for (item in it.vipRoleAvatars) {
                    avatars.add(
                        RoleAvatarVo(
                            role_avatar = item,
                            isVip = true
                        )
                    )
                }
                // 角色普通的动图
                var index = 0
                for (item in it.roleAnimations) {
                    // Normal animations attach by position from 0; animations beyond the list's
                    // length are dropped by getOrNull.
                    avatars.getOrNull(index)?.role_animation = item
                    index += 1
                }
                // 动图的index会延续前面的头像的大小
                index = it.roleAvatars.size
                for (item in it.vipRoleAnimations) {
                    // The index carries on from the normal avatars, so with 2 normal avatars, 1 VIP
                    // avatar and 1 normal animation, the first VIP animation lands on position 2,
                    // the VIP avatar.
                    avatars.getOrNull(index)?.role_animation = item
                    index += 1
                }
            }
        }

        // 默认选中
        var defaultSelectPos = 0
        // A remembered animation takes priority: it becomes a new entry at position 0 with no
        // avatar. Because it is inserted after the animation indices were assigned, it does not
        // shift them.
        val configCache = AppCache.getRoleConfigVo().data[mRoleId]
        if (configCache != null && !configCache.getAnimation().isNullOrEmpty()) {
            // 用户曾经选择过动图
            avatars.add(0,
                RoleAvatarVo(
                    isVip = false,
                    role_animation = configCache.getAnimation()
                )
            )
            defaultSelectPos = 0
        } else if(configCache != null) {
            // Otherwise the entry whose avatar matches the stored url is chosen, or -1 when none
            // matches.
            defaultSelectPos = avatars.indexOfFirst {
                it.role_avatar == configCache.getUrl()
            }
        }

        // 传入的图片地址优先匹配
        if (mPhoto.isNotEmpty()) {
            // This overrides both earlier choices, including the inserted animation entry; a photo
            // that matches nothing yields -1.
            defaultSelectPos = avatars.indexOfFirst {
                it.role_avatar == mPhoto
            }
        }
        // 兜底
        if (defaultSelectPos < 0) {
            // For example, a photo matching no avatar gives -1 here, which becomes 0, the first
            // entry.
            defaultSelectPos = 0
        }

        // With no entries the adapter stays empty and nothing is previewed, so mSelectAvatar
        // remains null.
        if (avatars.isEmpty()) {
            return
        }

        mAdapter.setSelectedPosition(defaultSelectPos)
        mAdapter.setAvatars(avatars)

        // 展示默认选中的头像或者动图
        avatars.getOrNull(defaultSelectPos)?.let {
            showAvatar(it)
        }
    }

    /**
     * backgroundOrAvatar decides which image of the entry is loaded into the cover.
     */
    private fun showAvatar(item: RoleAvatarVo) {
        mSelectAvatar = item
        Glide.with(mBinding.cover)
            .load(item.backgroundOrAvatar())
            .into(mBinding.cover)
    }

    private fun saveAvatarToGallery() {
        val avatar = mSelectAvatar ?: return
        // Glide's submit().get() blocks until the image is decoded, so this work runs on the IO
        // dispatcher rather than the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val target = Glide.with(this@ChatBackgroundSettingActivity)
                .asBitmap()
                .load(avatar.backgroundOrAvatar())
                .submit()
            val bitmap: Bitmap? = target.get()
            // A successful save returns here, so the error toast below is shown only when no
            // bitmap was produced.
            bitmap?.also {
                this@ChatBackgroundSettingActivity.savePhoto(it)
                return@launch
            }

            // The toast is shown on the main thread.
            withContext(Dispatchers.Main) {
                val error = getString(R.string.save_photo_error1)
                ToastHelper.show(error)
            }
        }
    }

    private fun onDownloadClick(view: View) {
        // Repeated taps are ignored, so the purchase or permission flow does not start twice.
        if (view.isFastClick()) {
            return
        }

        mSelectAvatar ?: return

        if (!VipInfoManager.instance.isVip()) {
            // 非会员先去购买
            PurchaseActivity.start(this, "background_download")
            return
        }

        // Saving starts only inside the media-permission callback.
        MediaPermissionRequester.withMediaPermission {
            saveAvatarToGallery()
        }
    }

    private fun onConfirmClick(view: View) {
        val avatar = mSelectAvatar ?: return

        // The purchase screen receives a source tag that differs from the download button's.
        if (!VipInfoManager.instance.isVip()) {
            // 非会员先去购买
            PurchaseActivity.start(this, "chat_setting")
            return
        }

        val chatBackgroundConfig = RoleConfigManager.getRoleConfig(mRoleId)
        // A user-set background is stored as a local path with url and name cleared; otherwise the
        // remote url and name are stored and the local path is cleared, so only one source stays
        // filled.
        if (!avatar.userSetBackground.isNullOrEmpty()) {
            chatBackgroundConfig.setUrl("")
            chatBackgroundConfig.setName("")
            chatBackgroundConfig.setLocalUrl(avatar.userSetBackground)
        } else {
            chatBackgroundConfig.setUrl(avatar.role_avatar)
            chatBackgroundConfig.setName(avatar.name)
            chatBackgroundConfig.setLocalUrl("")
        }
        // The animation is copied in either case, so choosing a plain avatar stores its own
        // animation value, which may be empty.
        chatBackgroundConfig.setAnimation(avatar.role_animation)
        RoleConfigManager.saveRoleConfig(mRoleId, chatBackgroundConfig)

        // Other screens listening for "change_chat_bg" can reload the background; the Intent
        // carries no extras.
        EventIntentLiveData.send(EventWrapper(
            "change_chat_bg",
            Intent()
        ))

        val tips = getString(R.string.success)
        ToastHelper.show(tips)

        onBackPressed()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun afterInit() {

    }

    /**
     * Adds 6dp below every row and also above the first row, which gives even spacing along the
     * list.
     */
    private class SpacingDecoration : RecyclerView.ItemDecoration() {
        private val mSpacing = SizeUtils.dp2px(6f)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Using <= also catches NO_POSITION (-1), for example for a view that is being
            // removed.
            if (parent.getChildAdapterPosition(view) <= 0) {
                outRect.top = mSpacing
            }
            outRect.bottom = mSpacing
        }
    }
}
