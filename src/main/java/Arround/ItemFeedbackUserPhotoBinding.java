/*
 * Wraps the item_feedback_user_photo layout in a holder whose five public final fields reference
 * its required children, two of which are loading indicators of different kinds. inflate builds
 * the tree and passes its root to bind. bind resolves the children in field order and calls the
 * private constructor only when every one is found.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ItemFeedbackUserPhotoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final AppCompatImageView resendButton;

  private ItemFeedbackUserPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull AppCompatImageView ivPhoto, @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull LottieAnimationView lottieLoading, @NonNull AppCompatImageView resendButton) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivPhoto = ivPhoto;
    this.loadingBar = loadingBar;
    this.lottieLoading = lottieLoading;
    this.resendButton = resendButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the layout params while the call still
    // returns the layout root for bind. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_user_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackUserPhotoBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just searched for,
    // so the code after the block can report it.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      // A view of another type under lottie_loading makes this inferred assignment throw
      // ClassCastException rather than break out of the block.
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.resend_button;
      AppCompatImageView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // If loading_bar and resend_button are both absent, the break at loading_bar means its ID is
      // the one reported. The root cast also needs a ConstraintLayout.
      return new ItemFeedbackUserPhotoBinding((ConstraintLayout) rootView, bgView, ivPhoto,
          loadingBar, lottieLoading, resendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
