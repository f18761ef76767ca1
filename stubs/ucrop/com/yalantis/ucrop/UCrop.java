/*
 * Stand-in for uCrop's UCrop (not served here): gathers the source and destination Uris, the
 * aspect ratio, the largest result size and the options, and starts the stand-in UCropActivity
 * for result (REQUEST_CROP). The options only style uCrop's screen, which the stand-in does not
 * have, so all but the compression format are ignored.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Every setting lands in one Bundle that start passes as the Intent's extras; uCrop's Options
 * setters all store their values, but here only setCompressionFormat writes to the options bundle,
 * so withOptions adds at most that one key.
 */
public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.stub.InputUri";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.stub.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.stub.AspectRatioY";
    static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.stub.MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.stub.MaxSizeY";
    static final String EXTRA_COMPRESSION_FORMAT = "com.yalantis.ucrop.stub.CompressionFormat";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt(EXTRA_MAX_SIZE_X, width);
        extras.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.optionBundle);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), REQUEST_CROP);
    }

    public static class Options {

        final Bundle optionBundle = new Bundle();

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            optionBundle.putString(EXTRA_COMPRESSION_FORMAT, format.name());
        }

        public void setCircleDimmedLayer(boolean isCircle) {
        }

        public void setCropFrameColor(int color) {
        }

        public void setCropFrameStrokeWidth(int width) {
        }

        public void setDimmedLayerColor(int color) {
        }

        public void setRootViewBackgroundColor(int color) {
        }

        public void setHideBottomControls(boolean hide) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setActiveControlsWidgetColor(int color) {
        }

        public void setToolbarTitle(String text) {
        }

        public void setCropGridColor(int color) {
        }
    }
}
