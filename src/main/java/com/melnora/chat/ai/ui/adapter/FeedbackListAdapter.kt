/*
 * Backs a RecyclerView chat list of FeedbackMessage items, choosing one of four row layouts per
 * item from whether isFeedbackMessage() holds and whether the item carries an image. Callers fill
 * the list through addUserMessage, addReplyMessage or setMessages, and each of these refreshes the
 * whole list. addUserMessage returns the new id, which a caller later passes to updateMessageState
 * to switch that row between its loading bar and resend button. Photo rows load through Glide with
 * a Lottie animation running until the request ends, and taps are handed out through the
 * onPhotoClick and onResendClick callbacks.
 */
package com.melnora.chat.ai.ui.adapter

import Arround.ItemFeedbackServerMessageBinding
import Arround.ItemFeedbackServerPhotoBinding
import Arround.ItemFeedbackUserPhotoBinding
import Arround.ItemFeedbackUserMessageBinding

import com.bumptech.glide.request.transition.Transition

import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.CustomTarget

import Ixnevik.setRoundOutline

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.ai.friend.chat.bot.R
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.melnora.chat.ai.data.response.FeedbackMessage
import com.melnora.chat.ai.data.response.isFeedbackMessage

class FeedbackListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list; setMessages copies the given items into it, so later changes to the
     * caller's list are not seen here.
     */
    private var messages = mutableListOf<FeedbackMessage>()

    /**
     * Called with the item's image path when a photo row is tapped; does nothing until a caller
     * assigns it.
     */
    var onPhotoClick: (url: String) -> Unit = {}

    /**
     * Called with the bound message when a resend button is tapped; the button is shown only for
     * messages with state 2.
     */
    var onResendClick: (message: FeedbackMessage) -> Unit = {}

    /**
     * The four view type constants are returned by getItemViewType and matched in
     * onCreateViewHolder, so they only need to differ from each other.
     */
    private val imageViewType = 0x000001

    private val feedbackViewType = 0x000000

    private val textViewType = 0x000002

    private val imageRetryViewType = 0x000003

    // 使用 LottieAnimationView 控制显示隐藏
    private fun loadImage(
        image: AppCompatImageView,
        loading: LottieAnimationView,
        imagePath: String
    ) {
        // Clips the view itself to 12dp corners as well as rounding the bitmap, so the blank view
        // and the failure image also show rounded.
        image.setRoundOutline(SizeUtils.dp2px(12f))
        // The view's earlier load is cancelled, so its late result cannot replace this image.
        Glide.with(image).clear(image.tag as? Target<*>)
        image.setImageDrawable(null)
        // The animation shows while this load runs; the listener stops it.
        loading.isVisible = true
        loading.playAnimation()
        // The target returned by into is kept in the tag so that the next call for this same view
        // can clear it at the top of this method.
        image.tag = Glide.with(image)
            .asBitmap()
            .load(imagePath)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        RoundedCorners(SizeUtils.dp2px(12f))
                    )
            )
            .listener(object : RequestListener<Bitmap> {
                // Returning true stops Glide from passing the failure on to the target, so the
                // failure image set here stays in place.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    loading.pauseAnimation()
                    loading.isVisible = false
                    image.setImageResource(R.mipmap.ai_ic_load_fail)
                    return true
                }

                // Returning false lets Glide go on to the target below, which puts the bitmap into
                // the view.
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    loading.pauseAnimation()
                    loading.isVisible = false
                    return false
                }
            })
            .into(object : CustomTarget<Bitmap>() {
                // A CustomTarget built with no size asks Glide for the image at its original size.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    image.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // The cleared bitmap may be reused, so it is no longer shown.
                    image.setImageDrawable(placeholder)
                }
            })
    }

    /**
     * Creates a row with state 0, which onBindViewHolder shows with the loading bar, and returns
     * its id for a later updateMessageState call. The id is the current time in milliseconds, so
     * two messages added within the same millisecond share an id and updateMessageState then
     * changes only the earlier one.
     */
    fun addUserMessage(message: String, isImage: Boolean): Long {
        val newMessage = FeedbackMessage()
        newMessage.messageId = System.currentTimeMillis()
        if (isImage) newMessage.image = message else newMessage.text = message
        newMessage.messageType = "1"
        newMessage.state = 0
        messages.add(newMessage)
        notifyDataSetChanged()
        return newMessage.messageId
    }

    /**
     * Only builds the message; nothing is added to the list. addReplyMessage both builds and adds.
     */
    fun buildReplyMessage(message: String): FeedbackMessage {
        val newMessage = FeedbackMessage()
        newMessage.messageId = System.currentTimeMillis()
        newMessage.text = message
        newMessage.messageType = "2"
        return newMessage
    }

    /**
     * Matches the first message with this id; an unknown id changes nothing and triggers no
     * refresh. State 0 shows the loading bar, state 2 the resend button, and any other value shows
     * neither.
     */
    fun updateMessageState(messageId: Long, state: Int) {
        messages.find { it.messageId == messageId }?.run {
            this.state = state
            notifyDataSetChanged()
        }
    }

    fun addReplyMessage(message: String) {
        val feedbackMessage = buildReplyMessage(message)
        messages.add(feedbackMessage)
        notifyDataSetChanged()
    }

    fun setMessages(data: List<FeedbackMessage>) {
        messages.clear()
        messages.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Checks run in order: a message for which isFeedbackMessage() is true gets the photo layout
     * if it has an image, otherwise the message layout if it has text. Any other message gets the
     * retry photo layout if it has an image, otherwise the text layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = messages[position]
        if (item.isFeedbackMessage() && !item.image.isNullOrEmpty()) return imageViewType
        if (item.isFeedbackMessage() && item.text > "") return feedbackViewType
        if (!item.image.isNullOrEmpty()) return imageRetryViewType
        return textViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Listeners are set again on every bind because holders are reused; each lambda captures
        // the message for this position.
        val message = messages[position]
        if (holder is FeedbackViewHolder) {
            holder.binding.tvMessage.text = message.text
        } else if (holder is ImageViewHolder) {
            // The view type chosen for this holder already required a non-empty image.
            loadImage(holder.binding.ivPhoto, holder.binding.lottieLoading, message.image ?: "")
            holder.binding.ivPhoto.setOnClickListener { onPhotoClick(message.image ?: "") }
        } else if (holder is TextViewHolder) {
            holder.binding.tvMessage.text = message.text
            // Example: after updateMessageState(id, 2), the row rebinds with the loading bar
            // hidden and the resend button shown.
            holder.binding.loadingBar.isVisible = message.state == 0
            holder.binding.resendButton.isVisible = message.state == 2
            holder.binding.resendButton.setOnClickListener { onResendClick(message) }
        } else if (holder is ImageRetryViewHolder) {
            loadImage(holder.binding.ivPhoto, holder.binding.lottieLoading, message.image ?: "")
            holder.binding.loadingBar.isVisible = message.state == 0
            holder.binding.resendButton.isVisible = message.state == 2
            holder.binding.resendButton.setOnClickListener { onResendClick(message) }
            holder.binding.ivPhoto.setOnClickListener { onPhotoClick(message.image ?: "") }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Each view type inflates its own binding without attaching it to the parent, since
            // RecyclerView attaches the row itself.
            feedbackViewType -> FeedbackViewHolder(
                ItemFeedbackServerMessageBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            imageViewType -> ImageViewHolder(
                ItemFeedbackServerPhotoBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            textViewType -> TextViewHolder(
                ItemFeedbackUserMessageBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            imageRetryViewType -> ImageRetryViewHolder(
                ItemFeedbackUserPhotoBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            else -> TextViewHolder(
                ItemFeedbackUserMessageBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

    override fun getItemCount(): Int {
        return messages.size
    }

    class FeedbackViewHolder(val binding: ItemFeedbackServerMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Caps the text width at 70% of the screen width once per holder. For example, a screen
         * 1080 px wide gives a cap of 756 px.
         */
        init {
            val layoutParams = binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintMaxWidth = (ScreenUtils.getScreenWidth() * 0.7f).toInt()
        }
    }

    class TextViewHolder(val binding: ItemFeedbackUserMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Applies the same cap as FeedbackViewHolder, here for the other text layout.
         */
        init {
            val layoutParams = binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintMaxWidth = (ScreenUtils.getScreenWidth() * 0.7f).toInt()
        }
    }

    class ImageViewHolder(val binding: ItemFeedbackServerPhotoBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Unlike ImageViewHolder, this binding also holds a loading bar and a resend button, which are
     * set from the message state on each bind.
     */
    class ImageRetryViewHolder(val binding: ItemFeedbackUserPhotoBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Removes the first entry equal to the given message, if there is one. No notify call is made
     * here, so this method does not tell the RecyclerView of the change.
     */
    fun removeMessage(feedbackMessage: FeedbackMessage) {
        messages.remove(feedbackMessage)
    }
}
