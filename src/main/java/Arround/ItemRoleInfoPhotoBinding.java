/*
 * Binds the item_role_info_photo layout to one ImageFilterView. The only inflate overload takes a
 * parent and an attach flag, inflates the layout and passes the root to bind. bind throws with the
 * resource name if the cover view is absent.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class ItemRoleInfoPhotoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under cover; the lookup casts it to ImageFilterView, so the layout must
   * declare that class or a subclass.
   */
  @NonNull
  public final ImageFilterView cover;

  private ItemRoleInfoPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleInfoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root reaches bind; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_role_info_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleInfoPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Single lookup, so the error, if any, always names cover.
      id = R.id.cover;
      ImageFilterView cover =
          ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // Built only when cover was found; the root must be a ConstraintLayout for the cast to
      // succeed.
      return new ItemRoleInfoPhotoBinding((ConstraintLayout) rootView, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
