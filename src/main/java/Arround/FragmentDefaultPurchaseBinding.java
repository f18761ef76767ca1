/*
 * Gives typed access to the default purchase screen's views: images, a purchase button, a restore
 * and a terms button, a frame, two plain views and a list. inflate builds
 * fragment_default_purchase and passes its root to bind. bind searches for all ten children in
 * order and builds the object only if each is present. The public final fields then let the
 * fragment set up the list and click handlers without further lookups.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class FragmentDefaultPurchaseBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView animModel;

  @NonNull
  public final AppCompatTextView btnPurchase;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final FrameLayout defaultView;

  @NonNull
  public final AppCompatImageView iv1;

  /**
   * Typed only as View, so just the base View methods are available on it, as with lineView.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineView;

  /**
   * Only found here; its adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView restoreButton;

  @NonNull
  public final AppCompatTextView termButton;

  /**
   * Private; instances exist only once bind has confirmed every child, so none of the ten fields
   * is null.
   */
  private FragmentDefaultPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView animModel, @NonNull AppCompatTextView btnPurchase,
      @NonNull AppCompatImageView closeButton, @NonNull FrameLayout defaultView,
      @NonNull AppCompatImageView iv1, @NonNull View line, @NonNull View lineView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView restoreButton,
      @NonNull AppCompatTextView termButton) {
    this.rootView = rootView;
    this.animModel = animModel;
    this.btnPurchase = btnPurchase;
    this.closeButton = closeButton;
    this.defaultView = defaultView;
    this.iv1 = iv1;
    this.line = line;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.restoreButton = restoreButton;
    this.termButton = termButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which leaves the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root, which bind needs; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_default_purchase, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultPurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported.
    int id;
    // Each ID is stored before its search, so the break leaves id at the first child not found; if
    // line exists but line_view does not, the message names line_view and the last three are not
    // searched.
    missingId: {
      id = R.id.anim_model;
      AppCompatImageView animModel = ViewBindings.findChildViewById(rootView, id);
      if (animModel == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      AppCompatTextView btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.default_view;
      FrameLayout defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.iv_1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.restore_button;
      AppCompatTextView restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.term_button;
      AppCompatTextView termButton = ViewBindings.findChildViewById(rootView, id);
      if (termButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the view given to bind is not a ConstraintLayout.
      return new FragmentDefaultPurchaseBinding((ConstraintLayout) rootView, animModel, btnPurchase,
          closeButton, defaultView, iv1, line, lineView, recyclerView, restoreButton, termButton);
    }
    // Only a break reaches here; getResourceName makes the numeric ID readable in the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
