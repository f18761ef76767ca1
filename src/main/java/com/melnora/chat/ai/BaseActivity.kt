/*
 * Base for the app's screens. onCreate runs initWidget and then the abstract initData, stores the
 * subclass's simple name in a shared companion field and switches the status bar to light mode.
 */
package com.melnora.chat.ai

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.blankj.utilcode.util.BarUtils
import com.melnora.chat.ai.base.common.LocalizationActivity

abstract class BaseActivity : LocalizationActivity {

    private val simpleName = javaClass.simpleName

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    fun hideKeyboard(view: View) {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            view.windowToken, 0
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Widgets are set up before initData, so data setup can use them.
        initWidget()
        initData(savedInstanceState)
        // Overwritten on every onCreate, so it holds the most recently created screen, not
        // necessarily the visible one.
        activityName = javaClass.simpleName
        BarUtils.setStatusBarLightMode(this, true)
    }


    open fun initWidget() {
    }

    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * The transparent bar and a top margin equal to its height keep the view from sitting under
     * the status bar.
     */
    fun setImmersionStatusBar(view: View) {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.addMarginTopEqualStatusBarHeight(view)
    }

    companion object {
        private var activityName: String = ""

        val currentActivityName: String
            get() = activityName
    }
}
