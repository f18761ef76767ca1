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
import com.melnora.chat.ai.base.event.EventIntent
import com.melnora.chat.ai.base.event.EventIntentLiveData
import com.melnora.chat.ai.databinding.ActivityConversationSettingBinding
import com.melnora.chat.ai.ui.adapter.BubbleColorListAdapter
import com.melnora.chat.ai.util.ViewUtils
import com.melnora.chat.ai.widgets.SpaceItemDecoration
import com.melnora.chat.ai.data.ConversationDataStore

class ConversationSettingActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ConversationSettingActivity::class.java))
        }
    }

    private lateinit var binding: ActivityConversationSettingBinding
    private val colorAdapter: BubbleColorListAdapter by lazy {
        BubbleColorListAdapter()
    }

    override fun onRestoreData(savedInstanceState: Bundle?) {
        // 无需恢复数据
    }

    private fun setupViews() {
        binding.run {
            backButton.setOnClickListener { onBackPressed() }

            for (i in 0 until sizeContainer.childCount) {
                sizeContainer.getChildAt(i).setOnClickListener {
                    updateSizeSelection(it.tag.toString())
                }
            }

            colorAdapter.setOnColorSelected { color ->
                applyBubbleColor(color)
            }
            colorRecyclerView.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(10f), 0))
            colorRecyclerView.adapter = colorAdapter

            colorAdapter.submitColors(bubbleColors())

            saveButton.setOnClickListener {
                val sizeText = getSelectedSizeTag()
                val bubbleColor = colorAdapter.selectedColor()
                // 设置data store
                ConversationDataStore.sizeValue = ConversationDataStore.toSizeValue(sizeText)
                ConversationDataStore.color = bubbleColor
                // 设置user prefs
                ConversationPrefs.size = sizeText
                ConversationPrefs.color = bubbleColor
                // Both stores are written before the event is posted, so listeners read the new
                // values. The screen closes last.
                EventIntentLiveData.post(EventIntent("update_conversation_setting", Intent()))
                onBackPressed()
            }
        }
    }

    private fun getSelectedSizeTag(): String {
        for (i in 0 until binding.sizeContainer.childCount) {
            val sizeTextView = binding.sizeContainer.getChildAt(i)
            if (sizeTextView.isSelected) {
                return sizeTextView.tag.toString()
            }
        }
        // Used when no child is selected. A saved tag that matches no child leaves every child
        // unselected and ends here.
        return "small"
    }

    private fun updateSizeSelection(selectedTag: String) {
        for (i in 0 until binding.sizeContainer.childCount) {
            // Every child of sizeContainer must be an AppCompatTextView, or this cast throws.
            val sizeTextView = binding.sizeContainer.getChildAt(i) as AppCompatTextView
            sizeTextView.isSelected = sizeTextView.tag == selectedTag
            sizeTextView.setTypeface(null, if (sizeTextView.tag == selectedTag) Typeface.BOLD else Typeface.NORMAL)
        }
        // An unknown tag clears the selection but leaves the text size unchanged.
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
        // Only the literal "{user}" placeholder is replaced.
        binding.tipText.text = tipTemplate.replace("{user}", ConversationPrefs.userName)

        updateSizeSelection(ConversationPrefs.size)

        val savedColor = ConversationPrefs.color
        // -1 means no saved color. As a color int it equals opaque white, which the palette does
        // not offer.
        if (savedColor == -1) {
            // 没有历史设置，对气泡设置默认颜色
            applyBubbleColor("#6659FE".toColorInt())
        } else {
            applyBubbleColor(savedColor)
        }
        // The adapter gets the raw stored value, so it receives -1 when nothing was saved, while
        // the preview shows the first palette color.
        colorAdapter.setSelectedColor(savedColor)
    }

    private fun applyBubbleColor(color: Int) {
        binding.previewBubble.backgroundTintList = ColorStateList.valueOf(color)
    }

    private fun applyTextSize(size: Float) {
        // Sizes are in dp, so the system font scale does not change them.
        binding.tipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
        binding.previewBubble.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConversationSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        ViewUtils.setBackButtonEnabled(binding.backButton, true)
        // setupViews submits the colors and listeners before loadSettings applies the saved
        // selection.
        setupViews()
        loadSettings()
    }
}
