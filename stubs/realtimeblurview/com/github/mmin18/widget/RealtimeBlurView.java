/*
 * Stand-in for mmin18's RealtimeBlurView (not served here): instead of blurring what lies behind
 * it, it draws a plain translucent overlay colour over it.
 */
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xD9E6E6E6);
    }
}
