/*
 * Binds the item_role_avatar_list layout, exposing a cover image and a View named selectedView
 * under a ConstraintLayout root. inflate creates the tree and attaches it to parent only on
 * request. bind then resolves the two children by ID and returns an instance only when both exist,
 * otherwise throwing with the missing resource name.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class ItemRoleAvatarListBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivCover;

  /**
   * Plain View type, so only View methods are available without a cast.
   */
  public final View selectedView;

  private ItemRoleAvatarListBinding(ConstraintLayout rootView, AppCompatImageView ivCover,
      View selectedView) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.selectedView = selectedView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRoleAvatarListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached. With attachToParent true, the caller must pass a non-null
    // parent, which receives the root through addView.
    View root = inflater.inflate(R.layout.item_role_avatar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRoleAvatarListBinding bind(View rootView) {
    
    int id;
    // Lookups run cover first. If R.id.iv_cover is missing, id still holds it on exit and
    // selected_view is never searched.
    missingId: {
      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.selected_view;
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      // Reached only when both children exist. The root must be a ConstraintLayout for this cast
      // to succeed.
      return new ItemRoleAvatarListBinding((ConstraintLayout) rootView, ivCover, selectedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
