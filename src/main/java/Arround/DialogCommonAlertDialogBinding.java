/*
 * Binds the dialog_common_alert_dialog layout to its two text buttons and a description text view.
 * Both inflate overloads inflate the layout and delegate to bind. bind resolves the three children
 * by id in order and throws with the resource name of the first one that is missing.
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

public final class DialogCommonAlertDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  /**
   * The lookup casts to YoloTextView, so the layout must declare tv_desc with that class or a
   * subclass, otherwise ClassCastException is thrown in bind.
   */
  @NonNull
  public final YoloTextView tvDesc;

  private DialogCommonAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView confirmButton,
      @NonNull YoloTextView tvDesc) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root rather than the parent;
    // attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_common_alert_dialog,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, confirm, then description; a break carries the failing id down to the
    // throw.
    missingId: {
      id = R.id.cancel_button;
      AppCompatTextView cancelButton =
          ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatTextView confirmButton =
          ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      YoloTextView tvDesc =
          ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only with all three views non-null; rootView must be a ConstraintLayout for the
      // cast to succeed.
      return new DialogCommonAlertDialogBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, tvDesc);
    }
    // Reports the full resource name of the first missing id rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
