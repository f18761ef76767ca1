/*
 * Lets the user pick an app language from a fixed list of codes and apply it. The list is shown
 * through LanguageAdapter, and the save button passes the adapter's selectedLanguage to
 * updateLanguage. That method sends the code to ChatRepository on a background coroutine.
 * Separately, if LocaleHelper reports a different current language, it stores the new code, clears
 * MessageManager, closes every activity and starts over at SplashActivity. The restart does not
 * wait for the repository request.
 */
package com.melnora.chat.ai.ui.user

import Arround.ActivityLanguageChangeBinding
import Ixnevik.LocaleHelper

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils

import com.melnora.chat.ai.BaseActivity
import com.melnora.chat.ai.data.MessageManager
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.request.ChatLocaleUpdateParams
import com.melnora.chat.ai.ui.SplashActivity
import com.melnora.chat.ai.ui.adapter.LanguageAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class LanguageChangeActivity : BaseActivity() {
    private lateinit var binding: ActivityLanguageChangeBinding
    /**
     * Created on first use; setupRecyclerView fills it and the save listener reads its selection.
     */
    private val adapter: LanguageAdapter by lazy { LanguageAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageChangeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
        setupRecyclerView()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.saveButton.setOnClickListener {
            updateLanguage(adapter.selectedLanguage)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.addItemDecoration(SpaceItemDecoration())
        binding.recyclerView.adapter = adapter
        // Codes appear in the list in exactly this order.
        val list = listOf(
           "en", "es", "de", "fr", "ko", "ja", "ms", "da", "sv"
        )
        adapter.setLanguages(list)
    }

    /**
     * The repository call is launched and not awaited; catch discards its errors and collect
     * ignores its values, so the local switch below runs whatever the request does.
     */
    private fun updateLanguage(lang: String) {
        // Runs outside the activity's lifecycle, since the app is restarted right after
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            ChatRepository.getInstance()
                .updateLocale(ChatLocaleUpdateParams().apply {
                    locale = lang
                })
                .catch { }
                .collect {

                }
        }

        // This is set before the check below, so it is set even when the chosen language is
        // already current.
        LocaleHelper.setFlag(true)
        // Any exception thrown inside this block is held by runCatching and not rethrown.
        runCatching {
            var languageCode = lang
            // An empty selection falls back to the value from
            // LocaleHelper.defaultLanguage().
            if (TextUtils.isEmpty(languageCode)) {
                languageCode = LocaleHelper.defaultLanguage()
            }
            // If the code is already current, nothing more happens and this screen stays open.
            if (!LocaleHelper.isCurrentLanguage(languageCode)) {
                LocaleHelper.saveLanguage(languageCode)
                MessageManager.clear()
                // Close every screen and start over from the splash screen
                val activity = ActivityUtils.getTopActivity()
                ActivityUtils.finishAllActivities()
                val intent = Intent(activity, SplashActivity::class.java)
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                activity.startActivity(intent)
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LanguageChangeActivity::class.java))
        }
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * 10dp converted to pixels once per decoration instance.
         */
        private val space = SizeUtils.dp2px(10f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Position 0 gets the top gap, and so does a view with no adapter position (-1), which
            // passes the check too.
            if (parent.getChildAdapterPosition(view) <= 0) {
                outRect.top = space
            }
            // Every item gets the bottom gap, so adjacent items end up 10dp apart.
            outRect.bottom = space
        }

    }
}
