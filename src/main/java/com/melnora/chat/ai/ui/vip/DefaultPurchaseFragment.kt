/*
 * Shows the default VIP purchase screen: a product list, a purchase button, restore and terms
 * buttons, and a banner that slides in. When the view is created, the fragment wires the clicks
 * and loads the product list in the background. It hands that list to the adapter on the main
 * thread and registers the inherited purchase listener with VipInfoManager for the fragment's
 * lifetime. The buy button uses whichever product the adapter holds as selected at tap time.
 */
package com.melnora.chat.ai.ui.vip

import Arround.FragmentDefaultPurchaseBinding
import Beguiled.Analytics
import Beguiled.Molal_2
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.melnora.chat.ai.base.BaseApplication
import com.melnora.chat.ai.util.setTopInsetMargin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultPurchaseFragment : BasePurchaseFragment() {
    private lateinit var binding: FragmentDefaultPurchaseBinding
    /**
     * Lazy, so the click handler and initData share one adapter instance, created on first use.
     */
    private val adapter by lazy { VipProductAdapter() }

    private fun animateBanner() {
        // Slides animModel 240dp to the right over 1.6 s, and the overshoot interpolator carries
        // it past the end before it settles back.
        val animator = ObjectAnimator.ofFloat(
            binding.animModel,
            "translationX",
            0f,
            SizeUtils.dp2px(240f).toFloat()
        )
        animator.duration = 1600
        animator.interpolator = OvershootInterpolator()
        animator.start()
    }

    private fun setupClicks() {
        binding.closeButton.setTopInsetMargin(true)
        
        binding.closeButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.restoreButton.setOnClickListener {
            resetBilling()
        }
        binding.termButton.setOnClickListener {
            openTerms()
        }
        binding.btnPurchase.setOnClickListener {
            // The purchase goes to the row selected when the button is tapped, not when the list
            // was loaded.
            val productId = adapter.selectedProduct.productId
            purchase(productId)
            Molal_2.logBeginCheckout(productId, fromSource)
            Analytics.logEvent("vip_purchase")
        }
        binding.recyclerView.addItemDecoration(SpacingDecoration())
        binding.recyclerView.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDefaultPurchaseBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClicks()
        initData()
        observeLifecycle()

        // Copies this instance's source into the shared companion field, so getLastSource reports
        // the screen whose view was created most recently.
        sourceValue = fromSource

        lifecycleScope.launch {
            // Because this runs in lifecycleScope, the banner starts 800 ms after view creation
            // and never starts if the fragment is destroyed first.
            delay(800)
            animateBanner()
        }
    }

    private fun observeLifecycle() {
        // Observes the fragment lifecycle rather than the view's; onCreate has already passed, so
        // the registry replays it at once, setting the listener immediately and clearing it only
        // when the fragment is destroyed.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                VipInfoManager.instance.setListener(iapListener)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                VipInfoManager.instance.clearListener()
            }
        })
    }

    private fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val response = Jaltavan.AppCache.getPurchaseConfig().let {
                // An empty cached list counts as missing, so the bundled asset is read instead.
                if (it.default.isNotEmpty()) {
                    it
                } else {
                    // Fall back to the bundled product list
                    val jsonString = BaseApplication.context
                        .assets.open("vip_purchase.json")
                        .bufferedReader().use { reader -> reader.readText() }
                    GsonUtils.fromJson(jsonString, VipPurchaseResponse::class.java)
                }
            }
            // Adapter updates must happen on the main thread, so the list is handed back there.
            withContext(Dispatchers.Main) {
                adapter.setData(response.default)
            }
        }
    }

    private class SpacingDecoration : RecyclerView.ItemDecoration() {
        /**
         * Converted to pixels once per decoration, and every item, the last included, gets this
         * gap below it.
         */
        private val spacing = SizeUtils.dp2px(7f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.bottom = spacing
        }
    }

    companion object {
        /**
         * Shared by every instance, and empty until some view has been created.
         */
        private var sourceValue: String = ""

        fun newInstance(fromSource: String): DefaultPurchaseFragment {
            val fragment = DefaultPurchaseFragment()
            fragment.arguments = Bundle().apply {
                putString("from_source", fromSource)
            }
            return fragment
        }

        fun getLastSource(): String {
            return sourceValue
        }
    }
}
