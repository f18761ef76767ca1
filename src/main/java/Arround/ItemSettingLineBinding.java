/*
 * Wraps the item_setting_line layout, which has no child views to bind, so the binding only holds
 * the root. inflate inflates the layout and passes the result to bind, which checks for null and
 * casts the root.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.friend.chat.bot.R;

public final class ItemSettingLineBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSettingLineBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingLineBinding bind(@NonNull View rootView) {
    // Needed because there are no child lookups to touch rootView; casting null to
    // ConstraintLayout succeeds in Java, so without this check a binding with a null root would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new ItemSettingLineBinding((ConstraintLayout) rootView);
  }
}
