/*
 * Shows a bottom-sheet style dialog listing seven language codes; on save it sends the chosen
 * locale to the server and applies it locally. The save path runs from setupViews through
 * updateLanguage to applyLanguage. The network call is launched on an IO coroutine and not
 * awaited, so the local change and any restart go ahead at once. Applying a language other than
 * the current one stores it, clears MessageManager, finishes every activity and relaunches
 * SplashActivity in a fresh task.
 */
package com.melnora.chat.ai.ui.dialog

import Arround.DialogSelectLanguageBinding
import Ixnevik.LocaleHelper
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.melnora.chat.ai.data.MessageManager
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.request.ChatLocaleUpdateParams
import com.melnora.chat.ai.ui.SplashActivity
import com.melnora.chat.ai.ui.adapter.LanguageAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LanguageSelectDialog : DialogFragment() {

    companion object

    private lateinit var binding: DialogSelectLanguageBinding
    /**
     * Created on first access in setupViews; it holds both the list and the current selection that
     * the save button reads.
     */
    private val adapter by lazy { LanguageAdapter() }

    private fun languages(): List<String> {
        // Codes in display order; the adapter receives this list each time the view is set up.
        return arrayListOf("en", "es", "de", "fr", "ko", "ja", "ms")
    }

    private fun applyLanguage(lang: String) {
        // The flag is set and the dialog dismissed before any locale check, so both happen even
        // when the chosen code is already current.
        LocaleHelper.setFlag(true)
        dismissAllowingStateLoss()
        // Any exception thrown while saving or restarting is captured by runCatching and
        // discarded, and the dialog is already gone by then.
        kotlin.runCatching {
            var languageCode: String = lang
            // An empty code falls back to the value from LocaleHelper.defaultLanguage().
            if (TextUtils.isEmpty(languageCode)) {
                languageCode = LocaleHelper.defaultLanguage()
            }
            // The app restarts only when LocaleHelper.isCurrentLanguage returns false for this code.
            if (!LocaleHelper.isCurrentLanguage(languageCode)) {
                LocaleHelper.saveLanguage(languageCode)
                MessageManager.clear()
                // The top activity is read before finishAllActivities so it can still serve as the
                // context for the restart intent.
                val activity: Activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
                val intent = Intent(activity, SplashActivity::class.java)
                // CLEAR_TASK with NEW_TASK starts SplashActivity as the root of a new task, so no
                // screen built under the old locale stays on the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
            }
        }
    }

    private fun updateLanguage(language: String) {
        // The server update runs on a detached IO scope that is not tied to the dialog's
        // lifecycle. It receives the raw selection, before applyLanguage's empty-code fallback.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            val params = ChatLocaleUpdateParams()
            params.locale = language
            ChatRepository.getInstance().updateLocale(params).catch {

            }.collect {

            }
        }
        // 应用本地修改
        applyLanguage(language)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.ai.friend.chat.bot.R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSelectLanguageBinding.inflate(inflater)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.let {
            it.attributes.apply {
                this.gravity = Gravity.BOTTOM
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                // For example, a 2000 px tall display gives a 1400 px dialog.
                this.height = (resources.displayMetrics.heightPixels * 0.7f).toInt()
                it.setWindowAnimations(com.ai.friend.chat.bot.R.style.animate_dialog)
                // Reassigning attributes pushes the edited gravity, width and height to the
                // window.
                it.attributes = this
                it.setGravity(Gravity.BOTTOM)
            }

        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        onViewReady()
    }

    private fun onViewReady() {

    }


    private fun setupViews() = with(binding) {
        closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        saveButton.setOnClickListener {
            updateLanguage(adapter.selectedLanguage)
        }
        adapter.setLanguages(languages())
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // 10 dp is converted to pixels once per decoration, so the spacing scales with display
            // density.
            private val spacing = SizeUtils.dp2px(10f)

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Only the first item gets top spacing; every item gets bottom spacing
                if (position <= 0) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            }
        })
    }

}
