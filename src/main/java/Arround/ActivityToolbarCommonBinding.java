/*
 * Holds typed references to the views of the activity_toolbar_common layout, so callers can reach
 * its app bar, back icon, two YoloTextView titles, right-side LinearLayout and content FrameLayout
 * without repeated lookups. An instance comes either from inflate, which builds the view tree and
 * hands it to bind, or from bind called on an existing root. bind finds every required child by
 * resource ID and throws if any is absent, so a returned instance never has null fields.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;
import com.melnora.chat.ai.widgets.YoloTextView;

public final class ActivityToolbarCommonBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clAppBar;

  public final FrameLayout container;

  public final AppCompatImageView ivBack;

  public final LinearLayout llRightLayout;

  public final YoloTextView tvLeftTitle;

  public final YoloTextView tvToolbarTitle;

  /**
   * rootView is stored in this private field; getRoot returns it.
   */
  private ActivityToolbarCommonBinding(ConstraintLayout rootView, ConstraintLayout clAppBar,
      FrameLayout container, AppCompatImageView ivBack, LinearLayout llRightLayout,
      YoloTextView tvLeftTitle, YoloTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.clAppBar = clAppBar;
    this.container = container;
    this.ivBack = ivBack;
    this.llRightLayout = llRightLayout;
    this.tvLeftTitle = tvLeftTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent-derived layout params and stays detached until the
   * caller places it.
   */
  public static ActivityToolbarCommonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityToolbarCommonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached and added by hand below. When a parent is given, the
    // inflater can still derive layout params from it. A parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_toolbar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityToolbarCommonBinding bind(View rootView) {
    
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. Because
    // lookups run in order and stop there, this is the first missing view.
    missingId: {
      id = R.id.cl_app_bar;
      ConstraintLayout clAppBar = ViewBindings.findChildViewById(rootView, id);
      if (clAppBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_right_layout;
      LinearLayout llRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRightLayout == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      YoloTextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      YoloTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Runs only after all six children are found. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityToolbarCommonBinding((ConstraintLayout) rootView, clAppBar, container,
          ivBack, llRightLayout, tvLeftTitle, tvToolbarTitle);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so the
    // message points at the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
