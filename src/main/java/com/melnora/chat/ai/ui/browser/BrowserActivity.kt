/*
 * open packs the page address and title into extras; initData reads them back, fills the title
 * bar, wires the back button and loads the page. The progress bar follows the WebChromeClient
 * progress callbacks.
 */
package com.melnora.chat.ai.ui.browser

import Arround.ActivityBrowserBinding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.melnora.chat.ai.BaseActivity

/**
 * Shows one web page (privacy policy, terms) under a title bar with a back button.
 */
class BrowserActivity : BaseActivity() {

    private lateinit var binding: ActivityBrowserBinding

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing title extra leaves the title empty.
        binding.tvToolbarTitle.text = intent.getStringExtra("title")
        binding.ivBack.setOnClickListener { finish() }
        // Links open inside this WebView; the bar hides once the page has loaded.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.setProgress(newProgress, true)
                // Progress runs 0 to 100. The bar hides at 100 and shows again when a later load
                // reports less.
                binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    companion object {
        /**
         * The "url" and "title" extra keys must match those read in initData.
         */
        fun open(activity: Activity, url: String, title: String) {
            val intent = Intent(activity, BrowserActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            activity.startActivity(intent)
        }
    }
}
