/*
 * Shows a small image in front of text in one TextView. It builds HTML with an img tag and lets
 * Html.fromHtml ask the image getter for the drawable. The getter returns an empty
 * LevelListDrawable at once and starts an asynchronous Glide bitmap load with a 20dp-square
 * target. When the bitmap arrives it is added as level 1 and sized to the bitmap. The text is then
 * set again so layout uses the new bounds.
 */
package com.melnora.chat.ai.widgets;

import com.bumptech.glide.request.target.SimpleTarget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SizeUtils;

public class TextImageView extends AppCompatTextView {
    public TextImageView(Context context) {
        super(context);
    }

    public void setData(String uri, String text) {
        String html = "<img src='" + uri + "'/>  " + text;
        setText(Html.fromHtml(html, imageGetter, null));
    }

    private Html.ImageGetter imageGetter = new Html.ImageGetter() {

        @Override
        public Drawable getDrawable(String uri) {
            // The ImageSpan built by fromHtml keeps this same object, so filling it later changes
            // what the span draws.
            final LevelListDrawable levelListDrawable = new LevelListDrawable();
            // The load runs asynchronously, so getDrawable returns before any bitmap exists.
            com.bumptech.glide.Glide.with(getContext())
                    .asBitmap()
                    .load(uri)
                    .into(new SimpleTarget<Bitmap>(SizeUtils.dp2px(20.0F), SizeUtils.dp2px(20.0F)) {

                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                                levelListDrawable.addLevel(1, 1, bitmapDrawable);
                                // The bounds use the pixel size of the loaded bitmap, which was
                                // requested at 20dp square.
                                levelListDrawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                                levelListDrawable.setLevel(1);
                                // The laid-out text already holds the zero-size placeholder, so the
                                // text is laid out again to make room for the image. A null resource
                                // leaves it empty.
                                TextImageView.this.setText(TextImageView.this.getText());
                            }
                        }
                    });
            // With no levels and no bounds yet, this drawable draws nothing until the load
            // completes. Setting the existing text again does not call this getter a second time,
            // because fromHtml is not run again.
            return levelListDrawable;
        }
    };

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
