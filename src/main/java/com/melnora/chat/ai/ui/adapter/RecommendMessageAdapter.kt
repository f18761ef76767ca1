/*
 * Shows a shuffled list of suggested message texts and reacts to taps by swapping in a spare text
 * or dropping the tapped row. updateData loads the primary texts from data.one and resets all
 * per-position replacements. The replacement map sits beside the displayed list and must be kept
 * aligned with it whenever a row is removed. The click callback decides whether a tap is consumed;
 * only when it returns true does the list change, followed by a full rebind.
 */
package com.melnora.chat.ai.ui.adapter

import Arround.ItemRecommendTopicMsgBinding
import Arround.ItemRecommendMessageBinding
import Ixnevik.setRoundOutline
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.melnora.chat.ai.data.response.SuggestMessage

class RecommendMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept so taps can draw spare texts from its two list; until updateData runs it is an empty
     * default.
     */
    private var suggestMessage = SuggestMessage()

    private val displayedMessages = mutableListOf<String>()

    // Replacement texts picked from the spare messages, keyed by item position
    private val replacedMessages = mutableMapOf<Int, String>()

    /**
     * Receives the text currently shown in the row; returning false leaves the list untouched.
     */
    private var messageClickListener: (String) -> Boolean = { true }

    fun updateData(data: SuggestMessage) {
        suggestMessage = data

        displayedMessages.clear()
        // Replacements belong to the previous set's positions.
        replacedMessages.clear()
        displayedMessages.addAll(data.one)
        // The display order is random on every load, so positions are not stable between
        // updateData calls.
        displayedMessages.shuffle()

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // getItemViewType returns 1 for every position, so each row is inflated as the text
        // holder.
        return if (viewType == 0) {
            RecommendBlurViewHolder(
                ItemRecommendTopicMsgBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            RecommendTextViewHolder(
                ItemRecommendMessageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RecommendBlurViewHolder -> {
                holder.binding.root.setRoundOutline(SizeUtils.dp2px(8f))
                holder.binding.blurView.setRoundOutline(SizeUtils.dp2px(8f))
            }

            is RecommendTextViewHolder -> {
                holder.binding.root.setRoundOutline(SizeUtils.dp2px(8f))

                // An absent or empty replacement falls back to the original text at the same
                // index.
                val replaced = replacedMessages[position]
                if (replaced.isNullOrEmpty()) {
                    holder.binding.tvMessage.text = displayedMessages[position]
                } else {
                    holder.binding.tvMessage.text = replaced
                }
                // position is captured at bind time; the full notifyDataSetChanged after each
                // change rebinds every row so captured positions match the list again.
                holder.binding.root.setOnClickListener {
                    if (!messageClickListener.invoke(holder.binding.tvMessage.text.toString())) {
                        return@setOnClickListener
                    }
                    // Without spare messages the clicked one is removed, otherwise it is replaced
                    if (suggestMessage.two.isEmpty()) {
                        displayedMessages.removeAt(position)
                        // Replacements after the removed item move up with their items.
                        replacedMessages.remove(position)
                        // Keys are shifted in ascending order so no move overwrites a pending key;
                        // e.g. replacements at 2 and 4 after removing row 1 become 1 and 3.
                        replacedMessages.keys.filter { it > position }.sorted().forEach { replacedMessages[it - 1] = replacedMessages.remove(it)!! }
                    } else {
                        // Reached only when two is non-empty, so random() has something to pick;
                        // the null check covers nullable entries.
                        val new = suggestMessage.two.random()
                        if (new != null) {
                            replacedMessages[position] = new
                            // Removing the chosen text keeps it from being drawn again for another
                            // row.
                            suggestMessage.two.remove(new)
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }

    fun setOnMessageClickListener(listener: (String) -> Boolean) {
        messageClickListener = listener
    }

    override fun getItemCount() = displayedMessages.size

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    class RecommendBlurViewHolder(val binding: ItemRecommendTopicMsgBinding) :
        RecyclerView.ViewHolder(binding.root)

    class RecommendTextViewHolder(val binding: ItemRecommendMessageBinding) :
        RecyclerView.ViewHolder(binding.root)
}
