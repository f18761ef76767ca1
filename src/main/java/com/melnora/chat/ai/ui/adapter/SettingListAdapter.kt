/*
 * Shows a settings list that mixes SettingItem rows with other objects, which render as plain line
 * rows (view type 0 versus 1). The whole list is replaced through setItems, while
 * setClearCacheDesc and setContactCount find a row by its localized title and change its subtitle
 * in place. Binding then picks each row's badge and arrow by matching that same title text, and a
 * row tap passes its SettingItem to the listener.
 */
package com.melnora.chat.ai.ui.adapter

import Arround.ItemSettingListBinding
import Arround.ItemSettingLineBinding
import Garlerio.SettingItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ai.friend.chat.bot.R

class SettingListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Display order is list order; any object that is not a SettingItem becomes a line row.
     */
    private val items = mutableListOf<Any>()
    /**
     * Starts as a no-op, so taps made before setOnItemClickListener is called do nothing.
     */
    private var itemClickListener: (SettingItem) -> Unit = {}

    fun setOnItemClickListener(listener: (SettingItem) -> Unit) {
        itemClickListener = listener
    }

    fun setItems(data: List<Any>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setClearCacheDesc(desc: String, context: Context) {
        // The match is on the localized string, so a row whose title differs from the resource
        // text is not found and nothing changes.
        val index = items.indexOfFirst { it is SettingItem && it.title == context.getString(R.string.clear_cache) }
        if (index != -1) {
            (items[index] as SettingItem).subtitle = desc
            notifyDataSetChanged()
        }
    }

    // 设置联系我们的数字
    fun setContactCount(count: Int, context: Context) {
        // A count of 0 or less sets the subtitle to "", which hides the badge when bound; for
        // example, 3 gives "3".
        val index = items.indexOfFirst { it is SettingItem && it.title == context.getString(R.string.setting_contact_us) }
        if (index != -1) {
            (items[index] as SettingItem).subtitle = if (count > 0) "$count" else ""
        }
        notifyDataSetChanged()
    }

    class SettingViewHolder(val binding: ItemSettingListBinding) : RecyclerView.ViewHolder(binding.root)
    class SettingFooterViewHolder(private val binding: ItemSettingLineBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is SettingItem) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 gives a setting row and every other type gives a line row, matching
        // getItemViewType.
        return if (viewType == 0) SettingViewHolder(ItemSettingListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else SettingFooterViewHolder(ItemSettingLineBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Line rows get no data; both the holder type and the item type must match before binding.
        if (holder is SettingViewHolder && item is SettingItem) {
            // Holders are recycled, so the badge and arrow are reset to their defaults before the
            // title-specific cases below override them.
            holder.binding.tvUnreadCount.visibility = View.GONE
            holder.binding.ivIcon.setImageResource(item.iconRes)
            holder.binding.ivRightArrow.visibility = View.VISIBLE
            holder.binding.tvName.text = item.title
            holder.binding.tvDesc.text = item.subtitle

            // 设置联系我们的数字
            when (item.title) {
                holder.binding.tvName.context.getString(R.string.setting_contact_us) -> {
                    // On the contact row the subtitle doubles as the unread count, and an empty
                    // value keeps the badge hidden.
                    if (item.subtitle.isNotEmpty()) {
                        holder.binding.tvUnreadCount.visibility = View.VISIBLE
                        holder.binding.tvUnreadCount.text = item.subtitle
                    }
                }
                holder.binding.tvName.context.getString(R.string.dark_model) -> {
                    holder.binding.ivRightArrow.visibility = View.GONE
                }
                holder.binding.tvName.context.getString(R.string.setting_version) ->{
                    holder.binding.ivRightArrow.visibility = View.GONE
                }
            }

            // Each bind sets a new listener on the row, replacing the old one, so a tap reports
            // the item now shown there.
            holder.binding.root.setOnClickListener {
                itemClickListener(item)
            }
        }
    }
}
