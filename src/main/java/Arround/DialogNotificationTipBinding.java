/*
 * Wraps the dialog_notification_tip layout in a holder that exposes its root and two buttons.
 * inflate builds the view tree and passes its root to bind, which finds each child by ID and only
 * then calls the private constructor, so every instance has all fields set.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;
import com.melnora.chat.ai.widgets.YoloTextView;

public final class DialogNotificationTipBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allowButton;

  @NonNull
  public final YoloTextView laterButton;

  private DialogNotificationTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allowButton, @NonNull YoloTextView laterButton) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.laterButton = laterButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand rather than by the inflater, so the call returns the layout root
    // that bind needs instead of the parent; the parent still supplies layout params. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notification_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationTipBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.allow_button;
      AppCompatTextView allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.later_button;
      YoloTextView laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogNotificationTipBinding((ConstraintLayout) rootView, allowButton,
          laterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
