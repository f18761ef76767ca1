/*
 * Gives typed access to the unlock role dialog's views as final fields: an ad loading bar, an ad
 * logo, a close image, an icon, several tip and subtitle texts and two button containers. inflate
 * builds the dialog_unlock_role layout and passes its root to bind. bind looks up all ten children
 * in alphabetical ID order and constructs the object only when every one is found, else throws
 * naming the first absent ID.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;
import com.melnora.chat.ai.widgets.YoloTextView;

public final class DialogUnlockRoleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ContentLoadingProgressBar, whose show and hide calls wait for a minimum delay and display
   * time rather than switching at once.
   */
  @NonNull
  public final ContentLoadingProgressBar adLoadingBar;

  @NonNull
  public final AppCompatImageView adLogo;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Two tip fields use YoloTextView and two use AppCompatTextView, so the methods available differ
   * between them.
   */
  @NonNull
  public final YoloTextView tvAdTip;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final YoloTextView tvVipTip;

  /**
   * A LinearLayout rather than a button widget, so click listeners and enabled state are set on
   * the container.
   */
  @NonNull
  public final LinearLayout unlockButton;

  /**
   * Likewise a FrameLayout container, not a button widget.
   */
  @NonNull
  public final FrameLayout vipButton;

  /**
   * Private so that only bind, after all ten lookups succeed, can create an instance with every
   * field non-null.
   */
  private DialogUnlockRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar adLoadingBar, @NonNull AppCompatImageView adLogo,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView ivIcon,
      @NonNull YoloTextView tvAdTip, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTip, @NonNull YoloTextView tvVipTip,
      @NonNull LinearLayout unlockButton, @NonNull FrameLayout vipButton) {
    this.rootView = rootView;
    this.adLoadingBar = adLoadingBar;
    this.adLogo = adLogo;
    this.closeButton = closeButton;
    this.ivIcon = ivIcon;
    this.tvAdTip = tvAdTip;
    this.tvSubTitle = tvSubTitle;
    this.tvTip = tvTip;
    this.tvVipTip = tvVipTip;
    this.unlockButton = unlockButton;
    this.vipButton = vipButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the dialog's root; a supplied parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.dialog_unlock_role, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockRoleBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported.
    int id;
    // Lookups run in field order; for example, if the first four are found but tv_ad_tip is not,
    // id is left at tv_ad_tip and the remaining five are skipped.
    missingId: {
      id = R.id.ad_loading_bar;
      ContentLoadingProgressBar adLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingBar == null) {
        break missingId;
      }

      id = R.id.ad_logo;
      AppCompatImageView adLogo = ViewBindings.findChildViewById(rootView, id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_ad_tip;
      YoloTextView tvAdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTip == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      YoloTextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.unlock_button;
      LinearLayout unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      id = R.id.vip_button;
      FrameLayout vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      // The view given to bind must be a ConstraintLayout; any other type makes this cast throw.
      return new DialogUnlockRoleBinding((ConstraintLayout) rootView, adLoadingBar, adLogo,
          closeButton, ivIcon, tvAdTip, tvSubTitle, tvTip, tvVipTip, unlockButton, vipButton);
    }
    // Converts the recorded ID to its resource name, such as one ending in id/vip_button when only
    // the last child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
