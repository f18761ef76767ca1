/*
 * Lists language codes as localized names and highlights the one equal to selectedLanguage with a
 * rounded outline and the selected state on its title. A tap on a row makes that code the
 * selection and redraws every row. There is no click callback, so callers read selectedLanguage
 * afterwards to learn the choice.
 */
package com.melnora.chat.ai.ui.adapter

import Arround.ItemLanguageBinding
import Ixnevik.LocaleHelper
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.SizeUtils
import com.melnora.chat.ai.util.GradientFactory

class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
    private val items = mutableListOf<String>()
    /**
     * Starts at the language in use and changes only through a row click; if that code is not in
     * the list, no row is highlighted.
     */
    var selectedLanguage: String = LocaleHelper.getLanguage()
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun setLanguages(data: List<String>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvTitle.text = items[position]
        // The selected row gets a gradient drawable with an 8dp corner radius and a 2dp stroke,
        // converted to pixels. Other rows have their background cleared, so a recycled view drops
        // an old highlight.
        if (items[position] == selectedLanguage) {
            holder.binding.itemBg.background = GradientFactory.create(
                radius = SizeUtils.dp2px(8F),
                strokeWidth = SizeUtils.dp2px(2F)
            )
        } else {
            holder.binding.itemBg.background = null
        }
        // Lets the title's color or style selectors react to the same condition as the background.
        holder.binding.tvTitle.isSelected = items[position] == selectedLanguage
        // This replaces the raw code assigned above with its string resource. For example, "fr"
        // shows language_french. A code outside these nine shows a blank title but can still be
        // selected.
        holder.binding.tvTitle.text = when (items[position]) {
            "ms" -> {
                holder.binding.tvTitle.context.getString(R.string.language_ms)
            }

            "en" -> {
                holder.binding.tvTitle.context.getString(R.string.language_english)
            }

            "ko" -> {
                holder.binding.tvTitle.context.getString(R.string.language_ko)
            }

            "ja" -> {
                holder.binding.tvTitle.context.getString(R.string.language_ja)
            }

            "fr" -> {
                holder.binding.tvTitle.context.getString(R.string.language_french)
            }

            "de" -> {
                holder.binding.tvTitle.context.getString(R.string.language_german)
            }

            "es" -> {
                holder.binding.tvTitle.context.getString(R.string.language_spanish)
            }

            "sv" -> {
                holder.binding.tvTitle.context.getString(R.string.language_sv)
            }

            "da" -> {
                holder.binding.tvTitle.context.getString(R.string.language_da)
            }

            else -> ""
        }
        holder.binding.root.setOnClickListener {
            // The position is read when the tap happens rather than captured at bind, so the row
            // that was tapped is the one selected even if items moved since binding.
            selectedLanguage = items[holder.absoluteAdapterPosition]
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

}
