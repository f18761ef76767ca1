/*
 * Renders chat summaries as list rows: avatar and name from roleInfo, a preview of the last
 * message, unread and failure markers, a 12-hour time and a background tint for sorted entries.
 * setChats replaces the whole list and rebinds every row. Taps and long presses are forwarded to
 * lambdas set through the setters. Each bind reapplies every visual state, so recycled rows never
 * keep a previous chat's markers.
 */
package com.melnora.chat.ai.ui.adapter

import Arround.ItemChatUserListBinding
import Garlerio.ChatUserInfo
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ai.friend.chat.bot.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatUserListAdapter : RecyclerView.Adapter<ChatUserListAdapter.ViewHolder>() {
    private val items = mutableListOf<ChatUserInfo>()
    private var recyclerView: RecyclerView? = null
    /**
     * Built once with the default locale at construction. "hh:mm aa" gives a 12-hour time with an
     * AM/PM marker, for example 09:05 PM.
     */
    private val timeFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())

    private var itemClickListener: (chat: ChatUserInfo) -> Unit = {}
    private var itemLongClickListener: (chat: ChatUserInfo) -> Unit = {}


    private var topClickListener: (chat: ChatUserInfo) -> Unit = {}
    private var deleteListener: (chat: ChatUserInfo) -> Unit = {}

    @SuppressLint("NotifyDataSetChanged")
    fun setChats(data: List<ChatUserInfo>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // When roleInfo is null, the cover image and name are not assigned during this bind.
            item.roleInfo?.let {
                Glide.with(cover)
                    .asBitmap()
                    .load(if (it.roleIcon.startsWith("file://")) it.roleIcon.replace("file://", "") else it.roleIcon)
                    .placeholder(R.mipmap.ai_chat_me_avatar_normal)
                    .error(R.mipmap.ai_chat_me_avatar_normal)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(cover)

                tvUserName.text = it.roleName
            }
            tvLastMessage.text =
                if (item.lastMessage.startsWith("http") && item.lastMessage.endsWith(".mp4")) {
                    tvLastMessage.context.getString(R.string.video_msg)
                } else if (item.lastMessage.startsWith("http")) {
                    tvLastMessage.context.getString(R.string.photo_msg)
                } else {
                    item.lastMessage
                }
            ivStar.visibility = if (item.roleInfo?.isCustomRole == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            tvMessageCount.visibility = if (item.unreadCount > 0) {
                View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
                // when the unread count reaches zero.
                View.INVISIBLE
            }
            ivState.visibility = if (item.lastMsgState == "fail") {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A failed last message or a zero or negative unread count greys both the preview and
            // the time. Only a chat with unread messages and no failure gets the dark preview and
            // the accent-colored time.
            if (item.lastMsgState == "fail" || item.unreadCount <= 0) {
                tvLastMessage.setTextColor(Color.parseColor("#A8AEBF"))
                tvTime.setTextColor(Color.parseColor("#A8AEBF"))
            } else {
                tvLastMessage.setTextColor(Color.parseColor("#333333"))
                tvTime.setTextColor(Color.parseColor("#6659fe"))
            }
            // Date takes epoch milliseconds, and 0 or a negative value means no time is shown. A
            // formatting error also leaves the field blank instead of throwing.
            if (item.lastMessageTime > 0) {
                runCatching {
                    tvTime.text = timeFormat.format(Date(item.lastMessageTime))
                }.onFailure {
                    tvTime.text = ""
                }
            } else {
                tvTime.text = ""
            }
            if(item.sort > 0) {
                itemLayout.setBackgroundColor(itemLayout.context.resources.getColor(R.color.chat_user_top_color))
            } else {
                itemLayout.setBackgroundColor(Color.TRANSPARENT)
            }
            itemLayout.setOnClickListener {
                itemClickListener.invoke(item)
            }
            // Returning true consumes the long press, so it does not also trigger the click
            // listener.
            itemLayout.setOnLongClickListener {
                itemLongClickListener.invoke(item)
                true
            }
            // Rewritten on every bind, so a recycled view always carries the roleId of the chat it
            // currently shows.
            root.tag = item.roleId
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun setOnItemClickListener(listener: (chat: ChatUserInfo) -> Unit) {
        this.itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: (chat: ChatUserInfo) -> Unit) {
        this.itemLongClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemChatUserListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(val binding: ItemChatUserListBinding) : RecyclerView.ViewHolder(binding.root)
}
