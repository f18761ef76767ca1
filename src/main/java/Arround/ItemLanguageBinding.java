/*
 * Binds one item_language row, whose root is a FrameLayout holding a background view and a
 * YoloTextView title. Inflation ends in bind, which returns a binding only when both children are
 * found and otherwise throws.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;
import com.melnora.chat.ai.widgets.YoloTextView;

public final class ItemLanguageBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as a plain View, so any view class under item_bg is accepted.
     */
    @NonNull
    public final View itemBg;

    @NonNull
    public final YoloTextView tvTitle;

    private ItemLanguageBinding(@NonNull FrameLayout rootView, @NonNull View itemBg,
            @NonNull YoloTextView tvTitle) {
        this.rootView = rootView;
        this.itemBg = itemBg;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attaching is a separate addView, which needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        int id;
        // item_bg is checked before tv_title, so if both are absent the exception names item_bg.
        missingId: {
            id = R.id.item_bg;
            View itemBg = ViewBindings.findChildViewById(rootView, id);
            if (itemBg == null) {
                break missingId;
            }

            id = R.id.tv_title;
            YoloTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to FrameLayout here, so this layout's top view must be a
            // FrameLayout.
            return new ItemLanguageBinding((FrameLayout) rootView, itemBg, tvTitle);
        }
        // Reached only after a break, with id still set to the view that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
