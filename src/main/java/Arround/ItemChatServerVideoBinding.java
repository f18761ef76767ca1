/*
 * Wraps the item_chat_server_video layout in a holder with public final fields for its seven
 * required children. It follows the same inflate-then-bind path as the photo item. Here, however,
 * iv_photo is an AppCompatImageView, and a play_icon lookup stands where the photo item looks up
 * unblur_button.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class ItemChatServerVideoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatImageView reloadButton;

  private ItemChatServerVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull RealtimeBlurView blurView, @NonNull AppCompatImageView ivPhoto,
      @NonNull AppCompatImageView ivPlaceholder, @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull AppCompatImageView playIcon, @NonNull AppCompatImageView reloadButton) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.blurView = blurView;
    this.ivPhoto = ivPhoto;
    this.ivPlaceholder = ivPlaceholder;
    this.loadingBar = loadingBar;
    this.playIcon = playIcon;
    this.reloadButton = reloadButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatServerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done afterwards so that the layout
    // root, not the parent, reaches bind. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_server_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatServerVideoBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the first missing ID is reported.
    int id;
    // id is assigned before each lookup, so a break out of this block leaves it naming the child
    // that was not found, and the constructor is skipped.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // The lookup's result type is inferred from this declaration, so a view of an unrelated type
      // under iv_photo causes ClassCastException here.
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      AppCompatImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // play_icon is checked after loading_bar and before reload_button. That order decides which
      // ID is named when several are missing; for example, play_icon is reported over
      // reload_button.
      id = R.id.play_icon;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.reload_button;
      AppCompatImageView reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemChatServerVideoBinding((ConstraintLayout) rootView, bgView, blurView, ivPhoto,
          ivPlaceholder, loadingBar, playIcon, reloadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
