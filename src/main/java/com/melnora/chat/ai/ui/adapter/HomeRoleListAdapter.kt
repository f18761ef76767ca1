/*
 * Shows role cards, each with an image, a name, one tag, a VIP badge and an animated online dot,
 * and reports taps to the listener set through setOnItemClickListener. updateItems copies the
 * roles into the adapter's list and redraws every row. Each bind picks the tag text and its tint
 * colour at random, so a card can look different every time it is rebound, for example when it
 * scrolls back into view. A touch listener shrinks the card while it is pressed and restores it on
 * release, without consuming the event, so the normal click still fires.
 */
package com.melnora.chat.ai.ui.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.graphics.toColorInt
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ai.friend.chat.bot.R
import Arround.ItemHomeRoleListBinding
import com.bumptech.glide.Glide
import com.melnora.chat.ai.data.response.RoleItem

class HomeRoleListAdapter : RecyclerView.Adapter<HomeRoleListAdapter.ViewHolder>() {

    private val items = mutableListOf<RoleItem>()
    /**
     * A no-op default keeps taps harmless until a listener is set.
     */
    private var itemClickListener: (RoleItem) -> Unit = {}

    class ViewHolder(val binding: ItemHomeRoleListBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateItems(data: List<RoleItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Three tint colours. random() picks one per bind and, since the list is never empty, it never
     * throws.
     */
    private val colors = arrayListOf(
        "#FF8282".toColorInt(),
        "#3EC2F5".toColorInt(),
        "#F5A93E".toColorInt()
    )

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            Glide.with(cover).load(item.roleImage).into(cover)
            tvName.text = item.roleName
            // A null or empty roleTags yields an empty tag text instead of failing.
            tvTag.text = item.roleTags?.randomOrNull().orEmpty()
            tvTag.backgroundTintList = ColorStateList.valueOf(colors.random())
            tvVip.visibility = if (item.isVip) View.VISIBLE else View.GONE
            
            // 启动在线状态圆点的动画效果
            lineDot.apply {
                // Removes any animation left on a recycled view before starting the freshly loaded
                // one.
                clearAnimation()
                startAnimation(AnimationUtils.loadAnimation(context, R.anim.online_dot_anim))
            }
        }

        holder.itemView.apply {
            setOnClickListener { itemClickListener(item) }
            // Shrink the item while pressed and restore it on release or cancel
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        clearAnimation()
                        // Scales the card to 92% over 80 ms when the finger goes down.
                        ViewCompat.animate(holder.itemView)
                            .setDuration(80)
                            .scaleX(0.92f)
                            .scaleY(0.92f)
                            .start()
                    }

                    // CANCEL restores the scale as well as UP, so a press taken over by scrolling
                    // does not leave the card shrunk.
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        clearAnimation()
                        ViewCompat.animate(holder.itemView)
                            .setDuration(80)
                            .scaleX(1f)
                            .scaleY(1f)
                            .start()
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs the click listener.
                false
            }
        }
    }

    fun setOnItemClickListener(listener: (RoleItem) -> Unit) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomeRoleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = items.size


}
