/*
 * Binds the item_girl_list layout: a cover image, a selection background and a selection frame.
 * The three-argument inflate runs bind on the fresh root. bind returns a binding only when all
 * three children exist, and otherwise throws naming the first missing id.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class ItemGirlListBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The cover here is an AppCompatImageView, while ItemCustomPhotoBinding expects an
     * ImageFilterView under the same id name. Each binding relies only on the view class used in
     * its own layout.
     */
    @NonNull
    public final AppCompatImageView cover;

    @NonNull
    public final AppCompatImageView selectBg;

    @NonNull
    public final FrameLayout selectView;

    private ItemGirlListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView cover, @NonNull AppCompatImageView selectBg,
            @NonNull FrameLayout selectView) {
        this.rootView = rootView;
        this.cover = cover;
        this.selectBg = selectBg;
        this.selectView = selectView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGirlListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so layout params come from the parent without attaching; the addView
        // below attaches only when asked, and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_girl_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGirlListBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run cover, select_bg, select_view. id always holds the last id tried, so a
        // break reports exactly that one, and later lookups are skipped.
        missingId: {
            id = R.id.cover;
            AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.select_bg;
            AppCompatImageView selectBg = ViewBindings.findChildViewById(rootView, id);
            if (selectBg == null) {
                break missingId;
            }

            id = R.id.select_view;
            FrameLayout selectView = ViewBindings.findChildViewById(rootView, id);
            if (selectView == null) {
                break missingId;
            }

            // Casting the root requires a ConstraintLayout at the top of the layout; any other
            // type throws ClassCastException.
            return new ItemGirlListBinding((ConstraintLayout) rootView, cover, selectBg,
                    selectView);
        }
        // getResourceName gives the full resource name used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
