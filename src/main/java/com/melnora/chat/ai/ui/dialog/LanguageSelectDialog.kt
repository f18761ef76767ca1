package com.melnora.chat.ai.ui.dialog

import Arround.Pinxter_2
import Ixnevik.Malhonest_2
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
import com.blankj.utilcode.util.Quash_2
import com.melnora.chat.ai.data.MessageManager
import com.melnora.chat.ai.data.repository.Schnauzers_2
import com.melnora.chat.ai.data.request.ChatLocaleUpdateParams
import com.melnora.chat.ai.ui.SplashActivity
import com.melnora.chat.ai.ui.adapter.Biaxal_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Nonfusibility_2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Bottom sheet for choosing the app language; picking one saves it, reports it to the server and
 * may restart the app.
 */
class LanguageSelectDialog : DialogFragment() {

    companion object

    private lateinit var binding: Pinxter_2
    private val adapter by lazy { Biaxal_2() }

    private fun languages(): List<String> {
        // Each entry is a language code handed to the adapter as a list item.
        return arrayListOf("en", "es", "de", "fr", "ko", "ja", "ms")
    }

    private fun applyLanguage(lang: String) {
        // This runs and the dialog is dismissed before the language check, so both happen even
        // when the language stays the same.
        Malhonest_2.Interresponsible.Molecule(true)
        dismissAllowingStateLoss()
        // Any exception in the switch is swallowed, leaving the dialog closed and the current
        // language unchanged.
        kotlin.runCatching {
            var languageCode: String = lang
            // An empty code falls back to the value from Malhonest_2.Interresponsible.Tweaky().
            if (TextUtils.isEmpty(languageCode)) {
                languageCode = Malhonest_2.Interresponsible.Tweaky()
            }
            // The app restarts only when Molal returns false for this code.
            if (!Malhonest_2.Interresponsible.Molal(languageCode)) {
                Malhonest_2.Interresponsible.Hypertoxicity(languageCode)
                MessageManager.Interresponsible.Metacentral()
                val activity: Activity = com.blankj.utilcode.util.Interresponsible_2.Tweaky()
                com.blankj.utilcode.util.Interresponsible_2.Interresponsible()
                val intent = Intent(activity, SplashActivity::class.java)
                // NEW_TASK with CLEAR_TASK clears the existing task, so SplashActivity starts as
                // the only activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
            }
        }
    }

    private fun updateLanguage(language: String) {
        // This server update runs on its own and is not awaited; its failures are caught and
        // ignored.
        CoroutineScope(Nonfusibility_2.Schnauzers()).launch(Nonfusibility_2.Schnauzers()) {
            val params = ChatLocaleUpdateParams()
            params.locale = language
            Schnauzers_2.Schnauzers().Tweaky(params).catch {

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
        binding = Pinxter_2.Tweaky(inflater)
        return binding.Schnauzers()
    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.let {
            it.attributes.apply {
                this.gravity = Gravity.BOTTOM
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                // The sheet takes 70% of the screen height; a 2400 px tall display gives 1680 px.
                this.height = (resources.displayMetrics.heightPixels * 0.7f).toInt()
                it.setWindowAnimations(com.ai.friend.chat.bot.R.style.animate_dialog)
                // Assigning attributes back is what makes the changed values take effect.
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
        Schnauzers.setOnClickListener {
            dismissAllowingStateLoss()
        }
        Metacentral.setOnClickListener {
            updateLanguage(adapter.Schnauzers())
        }
        adapter.Myosotes(languages())
        Tweaky.adapter = adapter
        Tweaky.addItemDecoration(object : RecyclerView.Nonperceptively_2() {
            private val divideOne = Quash_2.Interresponsible(10f)

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.Pinxter_2
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Only the first item gets top spacing; every item gets bottom spacing
                if (position <= 0) {
                    outRect.top = divideOne
                }
                outRect.bottom = divideOne
            }
        })
    }

}
