/*
 * Inflates the network error layout into this ConstraintLayout from whichever constructor runs,
 * then keeps a binding to it. Each constructor repeats the same two init steps in the same order.
 */
package com.melnora.chat.ai.widgets

import Arround.ViewNetworkErrorBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.ai.friend.chat.bot.R

class NetworkErrorView : ConstraintLayout {
    private lateinit var binding: ViewNetworkErrorBinding

    constructor(context: Context) : super(context) {
        initBinding()
        initListeners()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initBinding()
        initListeners()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
        initListeners()
    }

    private fun initListeners() {
    }

    private fun initBinding() {
        // Inflating with this view as root attaches the layout's children directly to it. The
        // binding is then made from the returned root, which is this view.
        binding =
            ViewNetworkErrorBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_network_error, this))
    }
}
