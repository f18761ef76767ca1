/*
 * Gives typed access to the network error dialog layout, whose one required child is a confirm
 * button. inflate builds dialog_network_error and passes its root to bind. bind finds the button
 * or throws a NullPointerException naming its ID.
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

public final class DialogNetworkErrorBinding {
  /**
   * Held privately and returned by getRoot, for example to set as a dialog's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout's only required child; bind fails if it is absent.
   */
  @NonNull
  public final AppCompatTextView confirmButton;

  private DialogNetworkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's size comes only from its own
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the return value is the layout's own root; the optional
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_network_error, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported.
    int id;
    // Only one lookup, so on a break id can only be confirm_button.
    missingId: {
      id = R.id.confirm_button;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new DialogNetworkErrorBinding((ConstraintLayout) rootView, confirmButton);
    }
    // Turns the numeric ID into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
