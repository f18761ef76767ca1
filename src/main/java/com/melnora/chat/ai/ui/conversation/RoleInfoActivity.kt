/*
 * Shows one role's profile screen (avatar, gender icon, name, time-together text and a photo
 * strip) and offers clearing history, breaking up or opening background settings. The role id
 * arrives as an intent extra set by start and is read lazily. onCreate inflates the binding before
 * setupViews and bindRole, which both use it. bindRole looks the role up in UserRoleListManager
 * and caches it in roleItem for the break-up dialog. Clearing history and breaking up both send an
 * EventWrapper carrying the role id through EventIntentLiveData, then leave the screen.
 */
package com.melnora.chat.ai.ui.conversation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.ai.friend.chat.bot.R
import Arround.ActivityRoleInfoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.melnora.chat.ai.BaseActivity
import com.melnora.chat.ai.base.event.EventWrapper
import com.melnora.chat.ai.base.event.EventIntentLiveData
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.response.RoleItem
import com.melnora.chat.ai.ui.adapter.RoleInfoPhotoListAdapter
import com.melnora.chat.ai.util.DateFormatter
import com.melnora.chat.ai.util.setTopInsetMargin

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils

import kotlinx.coroutines.launch

class RoleInfoActivity : BaseActivity() {

    /**
     * Falls back to an empty string when the extra is absent. The same value is passed to every
     * lookup, event and launched screen.
     */
    private val roleId: String by lazy {
        intent.getStringExtra("role_id") ?: ""
    }

    /**
     * Set only by bindRole after a successful lookup. If the lookup fails it stays null, and the
     * break-up dialog then uses an empty name.
     */
    private var roleItem: RoleItem? = null

    private val photoAdapter: RoleInfoPhotoListAdapter by lazy {
        RoleInfoPhotoListAdapter()
    }

    private lateinit var binding: ActivityRoleInfoBinding

    companion object {
        /**
         * The "role_id" key must match the one read by roleId.
         */
        fun start(context: Context, roleId: String) {
            val starter = Intent(context, RoleInfoActivity::class.java)
            starter.putExtra("role_id", roleId)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoleInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // Keep the back button clear of the status bar
        binding.backButton.setTopInsetMargin(true)
        // Both steps read binding, so they must run after inflate.
        setupViews()
        bindRole()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    private fun setupViews() {
        binding.backButton.setOnClickListener(this::onBackClick)
        binding.breakUpButton.setOnClickListener(this::showBreakUpDialog)
        binding.clearHistoryButton.setOnClickListener(this::showClearHistoryDialog)
        binding.photoSettingButton.setOnClickListener(this::openBackgroundSetting)

        binding.photoRecyclerView.addItemDecoration(SpaceItemDecoration())
        photoAdapter.setItemClickListener {
            ChatBackgroundSettingActivity.start(this, roleId)
        }
        binding.photoRecyclerView.adapter = photoAdapter
    }

    private fun bindRole() {
        // When no role matches, no view is filled and roleItem stays null.
        val role = UserRoleListManager.findUserRole(roleId) ?: return

        Glide.with(binding.ivUserAvatar)
            .load(role.roleIcon)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.mipmap.ai_chat_me_avatar_normal)
            .error(R.mipmap.ai_chat_me_avatar_normal)
            .into(binding.ivUserAvatar)

        if (role.gender == 1) {
            binding.ivGender.setImageResource(R.mipmap.ai_icon_male)
        } else {
            binding.ivGender.setImageResource(R.mipmap.ai_icon_female)
        }

        // Shown only when a user record exists. The {role}, {time} and {day} placeholders become
        // the role name, addTime formatted as year-month-day, and the day count from addTime to
        // now.
        UserRoleListManager.findUser(roleId)?.let { timeInfo ->
            binding.tvChatTimeInfo.text = getString(R.string.chat_time_info_str)
                .replace("{role}", role.roleName)
                .replace("{time}", DateFormatter.formatDate(timeInfo.addTime, "yyyy-MM-dd"))
                .replace("{day}", DateFormatter.daysBetween(timeInfo.addTime, System.currentTimeMillis()).toString())
        }

        binding.tvName.text = role.roleName

        roleItem = role
        // Regular avatars come first, then VIP avatars. Entries found in both lists are kept
        // twice.
        val photoList = arrayListOf<String>()
        photoList.addAll(role.roleAvatars)
        photoList.addAll(role.vipRoleAvatars)
        photoAdapter.setPhotos(photoList)
    }

    private fun deleteRole() {
        // Stored conversations are deleted first, then the user entry is removed, and only then is
        // "break_up" sent. Observers therefore hear of it after both removals have returned.
        // Running in lifecycleScope ties the work to this activity's lifetime.
        lifecycleScope.launch {
            ChatRepository.getInstance().deleteConversationsByRole(roleId)
            UserRoleListManager.removeUser(roleId)

            val intent = Intent()
            intent.putExtra("role_id", roleId)
            EventIntentLiveData.send(EventWrapper("break_up", intent))

            onBackPressed()
        }
    }

    private fun openBackgroundSetting(view: View) {
        ChatBackgroundSettingActivity.start(this, roleId)
    }

    private fun showClearHistoryDialog(view: View) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.tips))
            .setMessage(getString(R.string.clear_history_tip))
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                val intent = Intent()
                intent.putExtra("role_id", roleId)
                // This screen deletes nothing itself. The event carries only the role id, and
                // clearing is left to whoever observes "clear_history".
                EventIntentLiveData.send(EventWrapper("clear_history", intent))
                onBackPressed()
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
            .create()
            .show()
    }

    /**
     * Asks for confirmation before deleteRole. The {role} placeholder in the message becomes the
     * cached role name.
     */
    private fun showBreakUpDialog(view: View) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.tips))
            .setMessage(
                getString(R.string.break_up_tip)
                    .replace("{role}", roleItem?.roleName ?: "")
            )
            .setPositiveButton(getString(R.string.ok)) { _, _ -> deleteRole() }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
            .create()
            .show()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Gives each item half the spacing on the left and right, so neighbours end up one full
     * spacing apart, plus one full spacing below. For example, 30px gives 15px per side and a 30px
     * gap. Integer division drops an odd pixel: 31px also gives 15px per side.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        private val spacing = SizeUtils.dp2px(10f)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = spacing / 2
            outRect.right = spacing / 2
            outRect.bottom = spacing
        }
    }
}
