/*
 * Binds the item_custom_photo layout: an ImageFilterView cover, a delete button and a placeholder
 * image. Inflation goes through bind, which resolves the three children in order and throws for
 * the first one that is missing. A binding is built only when all three exist.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class ItemCustomPhotoBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This binding expects an ImageFilterView under the cover id. If that id holds a view of
     * another class, the assignment in bind throws ClassCastException instead of reporting a
     * missing view.
     */
    @NonNull
    public final ImageFilterView cover;

    @NonNull
    public final AppCompatImageView deleteButton;

    @NonNull
    public final AppCompatImageView ivPlaceholder;

    private ItemCustomPhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView cover, @NonNull AppCompatImageView deleteButton,
            @NonNull AppCompatImageView ivPlaceholder) {
        this.rootView = rootView;
        this.cover = cover;
        this.deleteButton = deleteButton;
        this.ivPlaceholder = ivPlaceholder;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and, when attachToParent is true, added afterwards
        // with addView. That call needs a non-null parent.
        View root = inflater.inflate(R.layout.item_custom_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomPhotoBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that a break carries the missing id. For example, if
        // cover and delete_button resolve but iv_placeholder does not, the message names
        // iv_placeholder.
        missingId: {
            id = R.id.cover;
            ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.delete_button;
            AppCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.iv_placeholder;
            AppCompatImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaceholder == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other top-level view type fails with
            // ClassCastException.
            return new ItemCustomPhotoBinding((ConstraintLayout) rootView, cover, deleteButton,
                    ivPlaceholder);
        }
        // The String shares the label's name, which Java allows because labels live in their own
        // namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
