/*
 * Base fragment that inflates the optional layout id through Fragment's constructor and, once the
 * view exists, runs preInit and then the required initView with the saved state.
 */
package com.melnora.chat.ai.base.common

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId) {

    private val className = javaClass.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preInit()
        initView(savedInstanceState)
    }

    open fun preInit() {

    }

    abstract fun initView(savedInstanceState: Bundle?)
}
