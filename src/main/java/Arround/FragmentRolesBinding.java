/*
 * Wraps the views of the roles screen layout in one typed object. inflate builds the view tree
 * from the layout resource and hands the root to bind. bind looks up six named child views in a
 * fixed order and stores them with the root. A caller such as a fragment can then reach the
 * recycler, image, texts and chat button directly and show getRoot. If any view is absent, nothing
 * is built and an exception names it.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

// View binding for fragment_roles.
public final class FragmentRolesBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  private final ConstraintLayout rootView;

  // bottom_dark_bg
  public final View bottomDarkBg;

  // chat_button
  public final AppCompatTextView chatButton;

  // role_image
  public final AppCompatImageView roleImage;

  // role_recycler_view
  public final RecyclerView roleRecyclerView;

  // tv_hello
  public final AppCompatTextView tvHello;

  // tv_name
  public final AppCompatTextView tvName;

  private FragmentRolesBinding(ConstraintLayout rootView, View bottomDarkBg,
      AppCompatTextView chatButton, AppCompatImageView roleImage,
      RecyclerView roleRecyclerView, AppCompatTextView tvHello,
      AppCompatTextView tvName) {
    this.rootView = rootView;
    this.bottomDarkBg = bottomDarkBg;
    this.chatButton = chatButton;
    this.roleImage = roleImage;
    this.roleRecyclerView = roleRecyclerView;
    this.tvHello = tvHello;
    this.tvName = tvName;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentRolesBinding inflate(LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static FragmentRolesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent. A caller asking to attach gets it added after inflation, and must then pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Binds the layout's views, throwing if a required one is missing.
  public static FragmentRolesBinding bind(View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, with role_image absent,
    // bottom_dark_bg and chat_button are found, id is left at role_image, and the break skips the
    // rest. No partly filled binding is ever returned.
    missingId: {
      id = R.id.bottom_dark_bg;
      View bottomDarkBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomDarkBg == null) {
        break missingId;
      }

      id = R.id.chat_button;
      AppCompatTextView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.role_image;
      AppCompatImageView roleImage = ViewBindings.findChildViewById(rootView, id);
      if (roleImage == null) {
        break missingId;
      }

      id = R.id.role_recycler_view;
      RecyclerView roleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roleRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      AppCompatTextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new FragmentRolesBinding((ConstraintLayout) rootView, bottomDarkBg, chatButton,
          roleImage, roleRecyclerView, tvHello, tvName);
    }
    // Reached only through a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
