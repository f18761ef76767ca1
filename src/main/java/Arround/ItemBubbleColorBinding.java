/*
 * Binds one row of the item_bubble_color layout, holding the colour view and its selection marker.
 * Only the three-argument inflate exists, so callers must always say whether to attach to a
 * parent. bind returns a binding only when both children are present.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class ItemBubbleColorBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so any view class under color_view is accepted.
     */
    @NonNull
    public final View colorView;

    @NonNull
    public final AppCompatImageView selectView;

    private ItemBubbleColorBinding(@NonNull ConstraintLayout rootView, @NonNull View colorView,
            @NonNull AppCompatImageView selectView) {
        this.rootView = rootView;
        this.colorView = colorView;
        this.selectView = selectView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBubbleColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the parent only sets layout params; it is attached below when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bubble_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBubbleColorBinding bind(@NonNull View rootView) {
        int id;
        // The ids are looked up in order, and id always holds the one most recently tried. If
        // color_view is missing, the block breaks before select_view is looked up.
        missingId: {
            id = R.id.color_view;
            View colorView = ViewBindings.findChildViewById(rootView, id);
            if (colorView == null) {
                break missingId;
            }

            id = R.id.select_view;
            AppCompatImageView selectView = ViewBindings.findChildViewById(rootView, id);
            if (selectView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ItemBubbleColorBinding((ConstraintLayout) rootView, colorView, selectView);
        }
        // Reached only through a break; the local name and the label coexist because Java gives
        // labels a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
