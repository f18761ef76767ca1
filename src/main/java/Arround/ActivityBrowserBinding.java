/*
 * Gives typed access to the browser screen's views so callers need not look each one up by ID.
 * Either inflate overload builds the activity_browser layout and passes its root to bind. bind
 * finds the header frame, back image, progress bar, title text and web view, or throws. The object
 * then holds those views in final fields for its lifetime.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;
import com.melnora.chat.ai.widgets.AnimateHorizontalProgressBar;
import com.melnora.chat.ai.widgets.YoloTextView;

public final class ActivityBrowserBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout headLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AnimateHorizontalProgressBar progressBar;

  @NonNull
  public final YoloTextView tvToolbarTitle;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is why each
   * field can be marked non-null.
   */
  private ActivityBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout headLayout, @NonNull AppCompatImageView ivBack,
      @NonNull AnimateHorizontalProgressBar progressBar, @NonNull YoloTextView tvToolbarTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; a given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported.
    int id;
    // Each step stores its ID in id before searching, so a break out of this labelled block leaves
    // id naming exactly the view that was absent.
    missingId: {
      id = R.id.head_layout;
      FrameLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AnimateHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      YoloTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout, else a ClassCastException is
      // thrown instead of the missing-view error.
      return new ActivityBrowserBinding((ConstraintLayout) rootView, headLayout, ivBack,
          progressBar, tvToolbarTitle, webView);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its full name, e.g. one
    // ending in id/iv_back when the back image was the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
