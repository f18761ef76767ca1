package com.melnora.chat.ai.ui.adapter

import Arround.ItemChatUserBinding
import Garlerio.ChatItem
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
    private val items = mutableListOf<ChatItem>()
    private var recyclerView: RecyclerView? = null
    /**
     * One shared SimpleDateFormat, which is not thread-safe; here it is only used inside
     * onBindViewHolder.
     */
    private val timeFormat = SimpleDateFormat("HH:mm aa", Locale.getDefault())

    private var itemClickListener: (chat: ChatItem) -> Unit = {}
    private var itemLongClickListener: (chat: ChatItem) -> Unit = {}


    private var topClickListener: (chat: ChatItem) -> Unit = {}
    private var deleteListener: (chat: ChatItem) -> Unit = {}

    @SuppressLint("NotifyDataSetChanged")
    fun setChats(data: List<ChatItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            item.role?.let {
                Glide.with(avatar)
                    .asBitmap()
                    .load(if (it.roleIcon.startsWith("file://")) it.roleIcon.replace("file://", "") else it.roleIcon)
                    .placeholder(R.mipmap.ai_chat_me_avatar_normal)
                    .error(R.mipmap.ai_chat_me_avatar_normal)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(avatar)

                roleName.text = it.roleName
            }
            // The ".mp4" test must come before the plain "http" test, or video links would get the
            // photo label; every other "http" message counts as a photo.
            lastMessage.text =
                if (item.lastMessage.startsWith("http") && item.lastMessage.endsWith(".mp4")) {
                    lastMessage.context.getString(R.string.video_msg)
                } else if (item.lastMessage.startsWith("http")) {
                    lastMessage.context.getString(R.string.photo_msg)
                } else {
                    item.lastMessage
                }
            customBadge.visibility = if (item.role?.isCustomRole == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // INVISIBLE rather than GONE keeps the badge's space, so row layout does not shift
            // between read and unread chats.
            unreadBadge.visibility = if (item.unreadCount > 0) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            failIcon.visibility = if (item.status == "fail") {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Failed or fully read chats are greyed; only non-failed chats with unread messages
            // get the dark text and accent time color.
            if (item.status == "fail" || item.unreadCount <= 0) {
                lastMessage.setTextColor(Color.parseColor("#A8AEBF"))
                timeText.setTextColor(Color.parseColor("#A8AEBF"))
            } else {
                lastMessage.setTextColor(Color.parseColor("#333333"))
                timeText.setTextColor(Color.parseColor("#6659fe"))
            }
            // A lastTime of 0 or less means no time is shown. With "HH:mm aa", a 14:05 timestamp
            // prints as "14:05 PM" in an English locale: 24-hour digits plus the marker.
            if (item.lastTime > 0) {
                runCatching {
                    timeText.text = timeFormat.format(Date(item.lastTime))
                }.onFailure {
                    timeText.text = ""
                }
            } else {
                timeText.text = ""
            }
            if(item.topOrder > 0) {
                itemContainer.setBackgroundColor(itemContainer.context.resources.getColor(R.color.chat_user_top_color))
            } else {
                // Resetting to transparent is needed because recycled holders would otherwise keep
                // the highlight of a previous row.
                itemContainer.setBackgroundColor(Color.TRANSPARENT)
            }
            itemContainer.setOnClickListener {
                itemClickListener.invoke(item)
            }
            itemContainer.setOnLongClickListener {
                itemLongClickListener.invoke(item)
                // Returning true consumes the long press, so the normal click listener does not
                // also fire.
                true
            }
            // The row's root view carries the chatKey, so code holding only the view can tell
            // which chat it shows.
            root.tag = item.chatKey
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun setOnItemClickListener(listener: (chat: ChatItem) -> Unit) {
        this.itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: (chat: ChatItem) -> Unit) {
        this.itemLongClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemChatUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(val binding: ItemChatUserBinding) : RecyclerView.ViewHolder(binding.root)
}
