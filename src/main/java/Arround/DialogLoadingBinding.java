/*
 * Binds the dialog_loading layout to a Lottie animation view and a text view. Either inflate
 * overload inflates the layout and passes its root to bind. bind resolves both children by id and
 * throws with the resource name of whichever is found missing first.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;
import com.airbnb.lottie.LottieAnimationView;
import com.melnora.chat.ai.widgets.YoloTextView;

public final class DialogLoadingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under lottie_loading; the lookup casts it to LottieAnimationView, so the
   * layout must declare that class there.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final YoloTextView tvLoading;

  private DialogLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieLoading, @NonNull YoloTextView tvLoading) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.tvLoading = tvLoading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root itself reaches bind, then adds it to the parent only
    // when asked; a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The animation view is looked up before the text, so if both are absent only lottie_loading
    // is reported.
    missingId: {
      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading =
          ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      YoloTextView tvLoading =
          ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout root to be a ConstraintLayout.
      return new DialogLoadingBinding((ConstraintLayout) rootView, lottieLoading, tvLoading);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
