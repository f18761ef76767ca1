/*
 * Holds the views of the item_feedback_server_photo layout: a plain View, an image view and a
 * Lottie loading animation, all under a ConstraintLayout root. Only the three-argument inflate is
 * offered; it builds the layout and passes the root to bind. bind finds the three views in order
 * and throws a NullPointerException naming the first absent one.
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
import com.airbnb.lottie.LottieAnimationView;

public final class ItemFeedbackServerPhotoBinding {
    /**
     * Typed as a plain View, so bind accepts any view type under bg_view.
     */
    public final View bgView;
    public final AppCompatImageView ivPhoto;
    public final LottieAnimationView lottieLoading;
    private final ConstraintLayout rootView;

    private ItemFeedbackServerPhotoBinding(ConstraintLayout rootView, View bgView, AppCompatImageView ivPhoto, LottieAnimationView lottieLoading) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.ivPhoto = ivPhoto;
        this.lottieLoading = lottieLoading;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFeedbackServerPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. addView below does that and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_feedback_server_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbackServerPhotoBinding bind(@NonNull View rootView) {
        // i tracks the ID under search. If bg_view exists but iv_photo does not, i stays
        // R.id.iv_photo and the message names iv_photo.
        int i = R.id.bg_view;
        View bgView = ViewBindings.findChildViewById(rootView, R.id.bg_view);
        if (bgView != null) {
            i = R.id.iv_photo;
            AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, R.id.iv_photo);
            if (ivPhoto != null) {
                i = R.id.lottie_loading;
                LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, R.id.lottie_loading);
                if (lottieLoading != null) {
                    return new ItemFeedbackServerPhotoBinding((ConstraintLayout) rootView, bgView, ivPhoto, lottieLoading);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
