package com.melnora.chat.ai.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Horizontal page-load bar (0..100) of the browser screen, which moves it with
 * setProgress(progress, animate = true).
 */
class AnimateHorizontalProgressBar(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_Material_ProgressBar_Horizontal)
