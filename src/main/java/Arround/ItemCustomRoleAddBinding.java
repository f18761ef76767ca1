/*
 * Wraps the item_custom_role_add layout in a holder built only by bind. Its one required child is
 * a LinearLayout held as addButton, and bind finds that child before it builds the holder.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class ItemCustomRoleAddBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addButton;

  private ItemCustomRoleAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addButton) {
    this.rootView = rootView;
    this.addButton = addButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomRoleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is done separately so that the
    // layout root, not the parent, reaches bind. Passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_custom_role_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomRoleAddBinding bind(@NonNull View rootView) {
    // The required child must be present; otherwise its ID is reported.
    int id;
    missingId: {
      id = R.id.add_button;
      LinearLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and the child was typed as LinearLayout. A different
      // type for either throws ClassCastException.
      return new ItemCustomRoleAddBinding((ConstraintLayout) rootView, addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
