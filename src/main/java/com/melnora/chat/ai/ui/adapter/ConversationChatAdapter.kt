/*
 * Adapts a list of chat messages to a RecyclerView by turning each message's `from` value into one
 * of seven row layouts and binding its content, state and click handlers. Each kind of row gets
 * its own holder type, and `onBindViewHolder` checks the holder's type to choose how to bind the
 * row. Text rows go through `setStyledText` for bold and italic marks, and photo and video rows
 * load a bitmap with Glide. Clicks are passed to listener lambdas that the host sets through the
 * `setOn…` methods, and the adapter keeps the vote state for feedback rows itself, keyed by
 * message id.
 */
package com.melnora.chat.ai.ui.adapter

import Arround.ItemChatRetryResponseBinding
import Arround.ItemChatNewConversationBinding
import Arround.ItemChatServerPhotoBinding
import Arround.ItemConversationUserMessageBinding
import Arround.ItemConversationServerMessageBinding
import Arround.ItemChatServerVideoBinding
import Arround.ItemChatWaitBinding

import Ixrarix.ChatMessageInfo

import com.bumptech.glide.request.transition.Transition

import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.CustomTarget

import Ixnevik.setRoundOutline

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.melnora.chat.ai.data.ChatStyle

import java.util.regex.Pattern

/**
 * Every row is read from `data` by position, and `getItemCount` is its size, so the list must hold
 * the same items the host announces through notify calls.
 */
class ConversationChatAdapter(
    private val data: List<ChatMessageInfo>,
    private val roleName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 记录每个 feedback 的点赞状态
    private val likedStates = mutableMapOf<Long, Boolean?>()

    /**
     * All seven values differ, so each `from` kind in `getItemViewType` gets its own pool of
     * recycled holders in the RecyclerView.
     */
    companion object {
        private const val VIEW_TYPE_SERVER = 1
        private const val VIEW_TYPE_USER = 2
        private const val VIEW_TYPE_FEEDBACK = 6
        private const val VIEW_TYPE_WAIT = 3
        private const val VIEW_TYPE_PHOTO = 5
        private const val VIEW_TYPE_VIDEO = 7
        private const val VIEW_TYPE_NEW_CONVERSATION = 4
    }

    /**
     * Every listener starts as an empty lambda, so a click that comes before the matching setter
     * is called does nothing instead of failing.
     */
    private var resendListener: (ChatMessageInfo) -> Unit = {}

    private var retryResponseListener: (ChatMessageInfo) -> Unit = {}

    private var copyMessageListener: (ChatMessageInfo) -> Unit = {}

    private var photoClickListener: (ChatMessageInfo) -> Unit = {}

    private var videoClickListener: (ChatMessageInfo) -> Unit = {}

    private var userResendListener: (ChatMessageInfo) -> Unit = {}

    fun setOnCopyMessageListener(listener: (ChatMessageInfo) -> Unit) {
        copyMessageListener = listener
    }

    fun setOnUserResendListener(listener: (ChatMessageInfo) -> Unit) {
        userResendListener = listener
    }

    fun setOnPhotoClickListener(listener: (ChatMessageInfo) -> Unit) {
        photoClickListener = listener
    }

    fun setOnRetryResponseListener(listener: (ChatMessageInfo) -> Unit) {
        retryResponseListener = listener
    }

    fun setOnVideoClickListener(listener: (ChatMessageInfo) -> Unit) {
        videoClickListener = listener
    }

    fun setOnResendListener(listener: (ChatMessageInfo) -> Unit) {
        resendListener = listener
    }

    /**
     * "preset" and "server" both map to VIEW_TYPE_USER, and any value not listed falls to
     * VIEW_TYPE_SERVER, so an unknown `from` is still shown as a text row.
     */
    override fun getItemViewType(position: Int): Int = when (data[position].from) {
        "retry_response" -> VIEW_TYPE_FEEDBACK
        "preset" -> VIEW_TYPE_USER
        "wait" -> VIEW_TYPE_WAIT
        "photo" -> VIEW_TYPE_PHOTO
        "video" -> VIEW_TYPE_VIDEO
        "new_conversation" -> VIEW_TYPE_NEW_CONVERSATION
        "server" -> VIEW_TYPE_USER
        else -> VIEW_TYPE_SERVER
    }

    /**
     * Group 1 takes the two opening marker characters, and `\1` requires the very same pair to
     * close the match. The lazy `.*?` stops at the first closing pair, so "**a** b **c**" gives
     * two matches and not one long one.
     */
    private var boldPattern = Pattern.compile("([\\*_]{2})(.*?)\\1", Pattern.MULTILINE)
    /**
     * The lookbehind rejects a marker that follows another marker, and the body may not contain a
     * marker. In "**hi**" no position matches, so bold text is not also made italic, while "*hi*"
     * matches from 0 to 4.
     */
    private var italicPattern = Pattern.compile("(?<![\\*_])(\\*|_)([^\\*_]+?)\\1", Pattern.MULTILINE)

    /**
     * Both matchers scan the original `content`, and the spans go onto a copy of it. Marker
     * characters are never removed, so each span covers the match including its markers: for
     * "**hi**" bold covers 0 to 6 and the asterisks stay visible.
     */
    private fun setStyledText(content: CharSequence, textView: TextView, italicColor: Int) {
        try {
            val ssb = SpannableStringBuilder(content)
            val boldMatcher = boldPattern.matcher(content)
            while (boldMatcher.find()) {
                val s = boldMatcher.start()
                val e = boldMatcher.end()
                ssb.setSpan(StyleSpan(Typeface.BOLD), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val italicMatcher = italicPattern.matcher(content)
            while (italicMatcher.find()) {
                val s = italicMatcher.start()
                val e = italicMatcher.end()
                ssb.setSpan(StyleSpan(Typeface.ITALIC), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.setSpan(
                    ForegroundColorSpan(italicColor),
                    s,
                    e,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // If anything inside the try throws, the catch below shows the unstyled text, so a bad
            // input never leaves the view with old text.
            textView.text = ssb
        } catch (e: Throwable) {
            textView.text = content
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (holder is ServerViewHolder) {
            // Requires a non-empty items list, otherwise the index throws.
            val content = item.messageItems[0].content
            holder.binding.apply {
                setStyledText(content, tvServerMessage, Color.parseColor("#666666"))
                // Only the state "fail" shows the resend button. The button is set on every bind
                // because a recycled holder may still show it from an earlier message.
                resendButton.visibility = if (item.state == "fail") View.VISIBLE else View.GONE
                // The size is read from `ChatStyle` on each bind, so a change there shows on rows
                // as they are bound again.
                tvServerMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ChatStyle.textSize)
                //复制文本
                tvServerMessage.setOnLongClickListener {
                    copyMessageListener.invoke(item)
                    return@setOnLongClickListener true
                }
                //重新请求（我的消息报错）
                resendButton.setOnClickListener {
                    // This row's resend button calls `userResendListener`, while the resend button
                    // on `UserViewHolder` rows calls `resendListener`.
                    userResendListener.invoke(item)
                }
            }
        } else if (holder is UserViewHolder) {
            holder.binding.apply {
                tvMessage.text = item.messageItems[0].content
                tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ChatStyle.textSize)
                // The bubble tint is set on every bind from `ChatStyle.bubbleColor`, so recycled
                // rows pick up the current colour.
                tvMessage.backgroundTintList =
                    ColorStateList.valueOf(ChatStyle.bubbleColor)
                // Only "success" replaces the plain text set above with styled text. "fail" and
                // any other state keep the raw content, markers included.
                when (item.state) {
                    "fail" -> {
                        tvMessage.setTextColor(Color.parseColor("#FFFFFF"))
                        resendButton.visibility = View.VISIBLE
                        resendButton.setOnClickListener {
                            resendListener.invoke(item)
                        }
                    }
                    "success" -> {
                        tvMessage.setTextColor(Color.parseColor("#FFFFFF"))
                        setStyledText(
                            item.messageItems[0].content,
                            tvMessage,
                            Color.parseColor("#90FFFFFF")
                        ) // 设置带有 Markdown 格式的文本
                        resendButton.visibility = View.GONE
                    }
                    else -> {
                        tvMessage.setTextColor(Color.parseColor("#FFFFFF"))
                        resendButton.visibility = View.GONE
                    }
                }
                tvMessage.setOnLongClickListener {
                    copyMessageListener.invoke(item)
                    return@setOnLongClickListener true
                }
            }
        } else if (holder is PhotoViewHolder) {
            holder.binding.let {
                // `first()` throws on an empty list, so a photo message needs at least one item.
                val content = item.messageItems.first().content
                it.reloadButton.visibility = View.GONE
                it.blurView.setRoundOutline(SizeUtils.dp2px(8f))
                // Any state other than "success" shows both the blur overlay and the unblur
                // button.
                if (item.state == "success"){
                    it.blurView.visibility = View.GONE
                    it.unblurButton.visibility = View.GONE
                } else{
                    it.blurView.visibility = View.VISIBLE
                    it.unblurButton.visibility = View.VISIBLE
                }
                // The row's earlier load is cancelled, so it cannot land on this message.
                Glide.with(it.ivPhoto).clear(it.ivPhoto.tag as? Target<*>)
                // The target returned by `into` is kept in the view's tag, which is how the
                // `clear` call above finds the earlier load the next time this holder is bound.
                it.ivPhoto.tag = Glide.with(it.ivPhoto)
                    .asBitmap()
                    .load(content)
                    .apply(
                        RequestOptions().transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(16f)))
                    )
                    .listener(object : RequestListener<Bitmap?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap?>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            it.reloadButton.visibility = View.VISIBLE
                            it.ivPhoto.setImageResource(R.mipmap.ai_ic_load_fail)
                            // Returning true tells Glide the failure is handled, so the target's
                            // own failure callback is skipped and the error image set here stays
                            // in place.
                            return true
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap?>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            it.reloadButton.visibility = View.GONE
                            // Returning false lets Glide pass the bitmap on to the target's
                            // `onResourceReady`, which puts it in the view.
                            return false
                        }
                    })
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            // The cleared bitmap may be reused, so it is no longer shown.
                            it.ivPhoto.setImageDrawable(placeholder)
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            it.ivPhoto.setImageBitmap(resource)
                        }

                    })
                it.ivPhoto.setOnClickListener {
                    // Taps on a message whose state is "expire" are ignored, and every other state
                    // reaches the listener.
                    if (item.state != "expire") {
                        photoClickListener.invoke(item)
                    }
                }
                it.reloadButton.setOnClickListener {
                    // Rebinding the row's current position starts the image load again, and the
                    // bind resets the reload button to hidden first.
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
        } else if (holder is VideoViewHolder) {
            holder.binding.let {
                it.ivPhoto.setRoundOutline(SizeUtils.dp2px(8f))
                // The preview address comes from the video address: "a/clip.mp4" becomes
                // "a/clip_preview.jpg". `replace` changes every ".mp4" in the string, and an
                // address without it is loaded unchanged.
                val content = item.messageItems.first().content.replace(".mp4","_preview.jpg")
                it.reloadButton.visibility = View.GONE
                it.blurView.setRoundOutline(SizeUtils.dp2px(8f))
                // Unlike photo rows, this layout toggles only the blur overlay, and there is no
                // unblur button to show or hide.
                if (item.state == "success"){
                    it.blurView.visibility = View.GONE
                } else{
                    it.blurView.visibility = View.VISIBLE
                }
                // The row's earlier load is cancelled, so it cannot land on this message.
                Glide.with(it.ivPhoto).clear(it.ivPhoto.tag as? Target<*>)
                it.ivPhoto.tag = Glide.with(it.ivPhoto)
                    .asBitmap()
                    .load(content)
                    .apply(
                        RequestOptions().transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(16f)))
                    )
                    .listener(object : RequestListener<Bitmap?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap?>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            it.reloadButton.visibility = View.VISIBLE
                            it.ivPhoto.setImageResource(R.mipmap.ai_ic_load_fail)
                            return true
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap?>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            it.reloadButton.visibility = View.GONE
                            return false
                        }
                    })
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            // The cleared bitmap may be reused, so it is no longer shown.
                            it.ivPhoto.setImageDrawable(placeholder)
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            it.ivPhoto.setImageBitmap(resource)
                        }

                    })
                it.ivPhoto.setOnClickListener {
                    if (item.state != "expire") {
                        videoClickListener.invoke(item)
                    }
                }
                it.reloadButton.setOnClickListener {
                    // Rebinding resets the reload button to hidden and starts the preview load
                    // again, in the same way as on photo rows.
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
        } else if (holder is FeedbackViewHolder) {
            holder.binding.let {
                // The tint is set again from `likedStates` on each bind, so a recycled row shows
                // this message's vote and not the vote of the message it last showed.
                updateVoteTint(
                    it.zanButton,
                    it.caiButton,
                    likedStates[item.id]
                )
                // 点赞按钮点击事件
                it.zanButton.setOnClickListener {
                    // The vote is saved before the tint changes, so the row looks the same when it
                    // is scrolled away and bound again. No notify call is needed because the tint
                    // is set on the holder directly.
                    likedStates[item.id] = true
                    updateVoteTint(holder.binding.zanButton, holder.binding.caiButton, true)
                }

                // 踩按钮点击事件
                it.caiButton.setOnClickListener {
                    likedStates[item.id] = false
                    updateVoteTint(holder.binding.zanButton, holder.binding.caiButton, false)
                }
                it.retryButton.setOnClickListener {
                    // The retry button has no local state and just passes the message to
                    // `retryResponseListener`.
                    retryResponseListener.invoke(item)
                }
            }
        }

    }

    // 更新按钮的颜色
    private fun updateVoteTint(
        zanButton: AppCompatImageView,
        caiButton: AppCompatImageView,
        liked: Boolean?
    ) {
        // 设置icon的颜色
        if (liked == true) {
            // zan 选中
            zanButton.imageTintList = ColorStateList.valueOf(Color.parseColor("#6659FE"))
            // When one button gets the selected tint, the other is set back to the default tint,
            // so at most one of the two looks selected. Null gives both buttons the default tint.
            caiButton.imageTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
        } else if (liked == false) {
            // cai 选中
            zanButton.imageTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            caiButton.imageTintList = ColorStateList.valueOf(Color.parseColor("#6659FE"))
        } else {
            // 默认未选中
            zanButton.imageTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            caiButton.imageTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
        }

    }

    /**
     * A message added to or removed from `data` only shows in the list after the host calls a
     * notify method.
     */
    override fun getItemCount() = data.size

    /**
     * VIEW_TYPE_SERVER has no branch of its own and reaches the `else` branch. Each layout is
     * inflated with `attachToParent` set to false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_USER -> UserViewHolder(
                ItemConversationServerMessageBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            VIEW_TYPE_FEEDBACK -> FeedbackViewHolder(
                ItemChatRetryResponseBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            VIEW_TYPE_WAIT -> WaitViewHolder(
                ItemChatWaitBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            VIEW_TYPE_PHOTO -> PhotoViewHolder(
                ItemChatServerPhotoBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            VIEW_TYPE_VIDEO -> VideoViewHolder(
                ItemChatServerVideoBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )


            VIEW_TYPE_NEW_CONVERSATION -> NewConversationViewHolder(
                ItemChatNewConversationBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),roleName
            )

            else -> ServerViewHolder(
                ItemConversationUserMessageBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

    /**
     * The width limit is set once per holder, not per bind: 0.7 times the
     * ScreenUtils.getScreenWidth() value, so 1000 gives 700.
     */
    class ServerViewHolder(val binding: ItemConversationUserMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The cast assumes the text view sits in a ConstraintLayout, and the cap stops long
         * messages from taking the full width.
         */
        init {
            (binding.tvServerMessage.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxWidth =
                (ScreenUtils.getScreenWidth() * 0.7f).toInt()
        }
    }

    class UserViewHolder(val binding: ItemConversationServerMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            (binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxWidth =
                (ScreenUtils.getScreenWidth() * 0.7f).toInt()
        }
    }

    class PhotoViewHolder(val binding: ItemChatServerPhotoBinding) : RecyclerView.ViewHolder(binding.root)

    class VideoViewHolder(val binding: ItemChatServerVideoBinding) : RecyclerView.ViewHolder(binding.root)

    class FeedbackViewHolder(val binding: ItemChatRetryResponseBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * `onBindViewHolder` has no branch for this holder, so wait rows always show their layout
     * exactly as inflated.
     */
    class WaitViewHolder(private val binding: ItemChatWaitBinding) : RecyclerView.ViewHolder(binding.root)

    class NewConversationViewHolder(private val binding: ItemChatNewConversationBinding, roleName: String) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvNewConversationTip.let {
                // Every "{role}" in the string is replaced once, when the holder is created. A
                // recycled holder keeps that text, which matches because `roleName` is fixed for
                // the whole adapter.
                it.text = it.context.getString(R.string.new_conversation_tip).replace("{role}", roleName)
            }
        }
    }
}
