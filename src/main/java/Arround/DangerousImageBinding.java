/*
 * Wraps an already inflated view that must contain an image with ID iv_dangerous, exposing it as a
 * typed field. Only bind creates instances, so the caller supplies the view.
 */
package Arround;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class DangerousImageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDangerous;

  private DangerousImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDangerous) {
    this.rootView = rootView;
    this.ivDangerous = ivDangerous;
  }

  @NonNull
  public static DangerousImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported.
    int id;
    // On a break, id is left holding iv_dangerous, the only ID checked, so the error always names
    // it.
    missingId: {
      id = R.id.iv_dangerous;
      ImageView ivDangerous = ViewBindings.findChildViewById(rootView, id);
      if (ivDangerous == null) {
        break missingId;
      }

      // The view passed in must be a ConstraintLayout or this cast throws.
      return new DangerousImageBinding((ConstraintLayout) rootView, ivDangerous);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
