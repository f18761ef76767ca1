/*
 * Screen for choosing chat bubble text size and bubble color, previewed live on two sample
 * messages. onCreate binds the layout, wires listeners in setupViews, then loadSettings applies
 * the values stored in Jaltavan.AppCache. The chosen size lives only in the isSelected flags of
 * textSizeLayout's children, keyed by their tags, and the chosen color lives in the adapter.
 * Saving writes both to ChatStyle and AppCache, sends an "update_conversation_setting" event, then
 * closes.
 */
package com.melnora.chat.ai.ui.conversation

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.toColorInt
import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.melnora.chat.ai.BaseActivity
import com.melnora.chat.ai.base.event.EventWrapper
import com.melnora.chat.ai.base.event.EventIntentLiveData
import Arround.ConversationSettingBinding
import com.melnora.chat.ai.ui.adapter.BubbleColorListAdapter
import com.melnora.chat.ai.util.setTopInsetMargin
import com.melnora.chat.ai.widgets.ItemSpacingDecoration
import com.melnora.chat.ai.data.ChatStyle

class ConversationSettingActivity : BaseActivity() {
    companion object {
        /**
         * The launch Intent carries no extras; every value shown comes from AppCache.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ConversationSettingActivity::class.java))
        }
    }

    private lateinit var binding: ConversationSettingBinding
    private val colorAdapter: BubbleColorListAdapter by lazy {
        BubbleColorListAdapter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 无需恢复数据
    }

    private fun setupViews() {
        binding.run {
            backButton.setOnClickListener { onBackPressed() }

            // Each child's tag ("small", "normal" or "large") is the size key passed to
            // updateSizeSelection, getSelectedSizeTag and the stores.
            for (i in 0 until textSizeLayout.childCount) {
                textSizeLayout.getChildAt(i).setOnClickListener {
                    updateSizeSelection(it.tag.toString())
                }
            }

            colorAdapter.setOnColorClickListener { color ->
                applyBubbleColor(color)
            }
            bubbleColorList.addItemDecoration(ItemSpacingDecoration(SizeUtils.dp2px(10f), 0))
            bubbleColorList.adapter = colorAdapter

            // Colors must be in the adapter before loadSettings calls selectColor.
            colorAdapter.setColors(bubbleColors())

            saveButton.setOnClickListener {
                // Reads the size back from the views' selection flags, since no separate field
                // holds it.
                val sizeText = getSelectedSizeTag()
                val bubbleColor = colorAdapter.selectedColor
                // 设置data store
                ChatStyle.textSize = ChatStyle.sizeFor(sizeText)
                ChatStyle.bubbleColor = bubbleColor
                // 设置user prefs
                Jaltavan.AppCache.setBubbleTextSize(sizeText)
                Jaltavan.AppCache.setRoleBubbleColor(bubbleColor)
                // The empty Intent carries no data; the event name alone tells listeners to reload
                // the style.
                EventIntentLiveData.send(EventWrapper("update_conversation_setting", Intent()))
                onBackPressed()
            }
        }
    }

    private fun getSelectedSizeTag(): String {
        for (i in 0 until binding.textSizeLayout.childCount) {
            val sizeTextView = binding.textSizeLayout.getChildAt(i)
            if (sizeTextView.isSelected) {
                return sizeTextView.tag.toString()
            }
        }
        // Fallback when no child is selected, for example if the stored tag matches no child's
        // tag.
        return "small"
    }

    private fun updateSizeSelection(selectedTag: String) {
        for (i in 0 until binding.textSizeLayout.childCount) {
            val sizeTextView = binding.textSizeLayout.getChildAt(i) as AppCompatTextView
            // Selection is exclusive: only children whose tag equals selectedTag become selected
            // and bold, and all others are cleared to normal weight.
            sizeTextView.isSelected = sizeTextView.tag == selectedTag
            sizeTextView.setTypeface(null, if (sizeTextView.tag == selectedTag) Typeface.BOLD else Typeface.NORMAL)
        }
        // Maps a tag to a preview size, e.g. "large" gives 18dp; an unknown tag leaves the
        // previous size.
        when (selectedTag) {
            "normal" -> applyTextSize(15f)
            "large" -> applyTextSize(18f)
            "small" -> applyTextSize(13f)
        }
    }

    private fun bubbleColors(): List<Int> {
        return listOf(
            "#6659FE".toColorInt(),
            "#228B22".toColorInt(),
            "#FF8C00".toColorInt(),
            "#B22222".toColorInt(),
            "#FFB6C1".toColorInt(),
        )
    }

    private fun loadSettings() {
        val tipTemplate = getString(R.string.setting_tip2)
        // Fills the "{user}" placeholder in the tip text with the stored setup name.
        binding.tvServerMessage.text = tipTemplate.replace("{user}", Jaltavan.AppCache.getSetupName())

        updateSizeSelection(Jaltavan.AppCache.getBubbleTextSize())

        val savedColor = Jaltavan.AppCache.getRoleBubbleColor()
        // -1 marks that no color has been saved yet.
        if (savedColor == -1) {
            // 没有历史设置，对气泡设置默认颜色
            applyBubbleColor("#6659FE".toColorInt())
        } else {
            applyBubbleColor(savedColor)
        }
        // Receives the raw stored value, so -1 is passed on when nothing was saved.
        colorAdapter.selectColor(savedColor)
    }

    private fun applyBubbleColor(color: Int) {
        // Tinting keeps the bubble's background drawable and shape and only recolors it.
        binding.tvRoleMessage.backgroundTintList = ColorStateList.valueOf(color)
    }

    private fun applyTextSize(size: Float) {
        // Sizes are in dip, so the system font scale does not enlarge the preview text.
        binding.tvServerMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
        binding.tvRoleMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConversationSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        binding.backButton.setTopInsetMargin(true)
        // setupViews must run before loadSettings so the adapter already holds its colors when the
        // saved one is selected.
        setupViews()
        loadSettings()
    }
}
