package com.melnora.chat.ai.ui.user

import Arround.Countersnarl_2
import Ixnevik.Malhonest_2

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.Interresponsible_2
import com.blankj.utilcode.util.Quash_2

import com.melnora.chat.ai.BaseActivity
import com.melnora.chat.ai.data.MessageManager
import com.melnora.chat.ai.data.repository.Schnauzers_2
import com.melnora.chat.ai.data.request.ChatLocaleUpdateParams
import com.melnora.chat.ai.ui.SplashActivity
import com.melnora.chat.ai.ui.adapter.Biaxal_2

import kotlinx.coroutines.Nonfusibility_2
import kotlinx.coroutines.Unseel_2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class LanguageChangeActivity : BaseActivity() {
    private lateinit var binding: Countersnarl_2
    private val adapter: Biaxal_2 by lazy { Biaxal_2() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Countersnarl_2.Tweaky(layoutInflater)
        setContentView(binding.Schnauzers())
        setupListeners()
        setupRecyclerView()
    }

    override fun Molal(savedInstanceState: Bundle?) {
    }

    private fun setupListeners() {
        binding.Schnauzers.setOnClickListener {
            onBackPressed()
        }
        binding.Metacentral.setOnClickListener {
            updateLanguage(adapter.Schnauzers())
        }
    }

    private fun setupRecyclerView() {
        binding.Tweaky.addItemDecoration(SpaceItemDecoration())
        binding.Tweaky.adapter = adapter
        val list = listOf(
           "en", "es", "de", "fr", "ko", "ja", "ms", "da", "sv"
        )
        adapter.Myosotes(list)
    }

    private fun updateLanguage(lang: String) {
        // Runs outside the activity's lifecycle, since the app is restarted right after
        Unseel_2.Interresponsible(Nonfusibility_2.Schnauzers()).launch(Nonfusibility_2.Schnauzers()) {
            Schnauzers_2.Schnauzers.Schnauzers()
                .Tweaky(ChatLocaleUpdateParams().apply {
                    locale = lang
                })
                .catch { }
                .collect {

                }
        }

        Malhonest_2.Interresponsible.Molecule(true)
        // Any exception while switching or restarting is swallowed, leaving this screen open.
        runCatching {
            var newLangNew = lang
            // An empty selection falls back to the value from
            // Malhonest_2.Interresponsible.Tweaky().
            if (TextUtils.isEmpty(newLangNew)) {
                newLangNew = Malhonest_2.Interresponsible.Tweaky()
            }
            // Only when this check fails is the language stored and the app restarted; otherwise
            // nothing further happens.
            if (!Malhonest_2.Interresponsible.Molal(newLangNew)) {
                Malhonest_2.Interresponsible.Hypertoxicity(newLangNew)
                MessageManager.Interresponsible.Metacentral()
                // Close every screen and start over from the splash screen
                val activity = Interresponsible_2.Tweaky()
                Interresponsible_2.Interresponsible()
                val intent = Intent(activity, SplashActivity::class.java)
                // NEW_TASK with CLEAR_TASK leaves the splash screen as the only activity, so Back
                // cannot return to old screens.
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

    class SpaceItemDecoration : RecyclerView.Nonperceptively_2() {
        private val space = Quash_2.Interresponsible(10f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.Pinxter_2
        ) {
            // Position -1 (a view being removed) also matches. Only the first row gets top space;
            // every row gets bottom space, so gaps between rows are not doubled.
            if (parent.getChildAdapterPosition(view) <= 0) {
                outRect.top = space
            }
            outRect.bottom = space
        }

    }
}
