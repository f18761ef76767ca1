/*
 * Holds typed references to the close button, VIP image, loading animation, unsubscribe button,
 * unsubscribe layout and VIP header of the activity_purchase_success layout. The one-argument
 * inflate delegates to the three-argument one, which inflates the layout and hands the root to
 * bind. bind finds the six children in a fixed order, builds the binding only when all are
 * present, and otherwise throws naming the missing id.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ActivityPurchaseSuccessBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatImageView ivVip;

    @NonNull
    public final LottieAnimationView lottieLoading;

    @NonNull
    public final AppCompatTextView unsubscribeButton;

    @NonNull
    public final LinearLayout unsubscribeLayout;

    @NonNull
    public final LinearLayout vipHeadView;

    /**
     * Private so that instances come only from bind, after every lookup has returned a non-null
     * view.
     */
    private ActivityPurchaseSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView ivVip,
            @NonNull LottieAnimationView lottieLoading,
            @NonNull AppCompatTextView unsubscribeButton,
            @NonNull LinearLayout unsubscribeLayout, @NonNull LinearLayout vipHeadView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.ivVip = ivVip;
        this.lottieLoading = lottieLoading;
        this.unsubscribeButton = unsubscribeButton;
        this.unsubscribeLayout = unsubscribeLayout;
        this.vipHeadView = vipHeadView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only contributes layout params. Attaching is
        // then done by hand, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_purchase_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPurchaseSuccessBinding bind(@NonNull View rootView) {
        int id;
        // The lookups stop at the first failure. If close_button and iv_vip are found but
        // lottie_loading is not, the block breaks with id set to R.id.lottie_loading, and the
        // three later ids are never looked up.
        missingId: {
            id = R.id.close_button;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.lottie_loading;
            // findChildViewById returns a generic type, so if a view with this id exists but is
            // not a LottieAnimationView, this assignment throws ClassCastException instead of
            // taking the missing-view path.
            LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            id = R.id.unsubscribe_button;
            AppCompatTextView unsubscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (unsubscribeButton == null) {
                break missingId;
            }

            id = R.id.unsubscribe_layout;
            LinearLayout unsubscribeLayout = ViewBindings.findChildViewById(rootView, id);
            if (unsubscribeLayout == null) {
                break missingId;
            }

            id = R.id.vip_head_view;
            LinearLayout vipHeadView = ViewBindings.findChildViewById(rootView, id);
            if (vipHeadView == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ActivityPurchaseSuccessBinding((ConstraintLayout) rootView, closeButton,
                    ivVip, lottieLoading, unsubscribeButton, unsubscribeLayout, vipHeadView);
        }
        // The local String reuses the label's name, which Java allows because labels have their
        // own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
