/*
 * Wraps the item_custom_role_list layout in a holder for its cover image and role-name text.
 * inflate creates the tree and passes its root to bind. bind finds cover, then tv_role_name, and
 * constructs the holder only when both exist.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class ItemCustomRoleListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final AppCompatTextView tvRoleName;

  private ItemCustomRoleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView cover, @NonNull AppCompatTextView tvRoleName) {
    this.rootView = rootView;
    this.cover = cover;
    this.tvRoleName = tvRoleName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value for bind, while the parent still provides
    // layout params. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_role_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomRoleListBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the first missing ID is reported.
    int id;
    // If both children are missing, the break after the cover lookup leaves id at cover, so cover
    // is the ID reported.
    missingId: {
      id = R.id.cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      AppCompatTextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new ItemCustomRoleListBinding((ConstraintLayout) rootView, cover, tvRoleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
