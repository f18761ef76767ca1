/*
 * Holds typed references to the views of the activity_chat_role_photo layout. The inflate
 * overloads build that layout and pass its root to bind. A caller that already has an inflated
 * root can call bind directly. bind finds five child views in a fixed order and either builds the
 * holder or throws a NullPointerException naming the first one it could not find.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;
import com.airbnb.lottie.LottieAnimationView;
import com.melnora.chat.ai.widgets.PhotoView;

public final class ActivityChatRolePhotoBinding {
    public final ImageView ivClose;
    public final PhotoView ivPicture;
    public final LottieAnimationView lottieLoading;
    /**
     * Private and reached only through getRoot. bind casts the given root to ConstraintLayout, so
     * a root of another type fails with a ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageView saveButton;
    public final AppCompatTextView setBackgroundButton;

    private ActivityChatRolePhotoBinding(ConstraintLayout rootView, ImageView ivClose, PhotoView ivPicture, LottieAnimationView lottieLoading, AppCompatImageView saveButton, AppCompatTextView setBackgroundButton) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivPicture = ivPicture;
        this.lottieLoading = lottieLoading;
        this.saveButton = saveButton;
        this.setBackgroundButton = setBackgroundButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityChatRolePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so no parent supplies layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatRolePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false in every case, so bind sees the root before it is
        // added. A non-null parent still shapes its layout params.
        View root = inflater.inflate(R.layout.activity_chat_role_photo, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatRolePhotoBinding bind(@NonNull View rootView) {
        // i tracks the ID being looked up, so on a null result the throw names that view. For
        // example, if iv_close and iv_picture are found but lottie_loading is not, i is still
        // R.id.lottie_loading and the message names it.
        int i = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose != null) {
            i = R.id.iv_picture;
            PhotoView ivPicture = ViewBindings.findChildViewById(rootView, R.id.iv_picture);
            if (ivPicture != null) {
                i = R.id.lottie_loading;
                LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, R.id.lottie_loading);
                if (lottieLoading != null) {
                    i = R.id.save_button;
                    AppCompatImageView saveButton = ViewBindings.findChildViewById(rootView, R.id.save_button);
                    if (saveButton != null) {
                        i = R.id.set_background_button;
                        AppCompatTextView setBackgroundButton = ViewBindings.findChildViewById(rootView, R.id.set_background_button);
                        if (setBackgroundButton != null) {
                            return new ActivityChatRolePhotoBinding((ConstraintLayout) rootView, ivClose, ivPicture, lottieLoading, saveButton, setBackgroundButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
