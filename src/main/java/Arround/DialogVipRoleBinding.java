/*
 * Binds the dialog_vip_role layout to six child views: a close image, an icon, three text views
 * and a frame container. The two inflate overloads inflate the layout and delegate to bind, which
 * resolves the children by id in field order. The first missing id aborts bind with a
 * NullPointerException that carries its resource name, so no instance ever has a null field.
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
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;
import com.melnora.chat.ai.widgets.YoloTextView;

public final class DialogVipRoleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final YoloTextView tvVipTip;

  /**
   * Holds the frame container found under vip_button; the lookup casts it to FrameLayout, so the
   * layout must declare that class or a subclass.
   */
  @NonNull
  public final FrameLayout vipButton;

  /**
   * Private; bind is the only caller and passes six non-null views plus the root.
   */
  private DialogVipRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTip,
      @NonNull YoloTextView tvVipTip, @NonNull FrameLayout vipButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ivIcon = ivIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTip = tvTip;
    this.tvVipTip = tvVipTip;
    this.vipButton = vipButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root reaches bind, then adds it to the parent if requested;
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_vip_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipRoleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, icon, subtitle, tip, VIP tip, button; a break leaves id at the first one
    // not found.
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton =
          ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon =
          ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle =
          ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip =
          ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      YoloTextView tvVipTip =
          ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.vip_button;
      FrameLayout vipButton =
          ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      // All six views are present here; the root cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new DialogVipRoleBinding((ConstraintLayout) rootView, closeButton, ivIcon, tvSubTitle,
          tvTip, tvVipTip, vipButton);
    }
    // Looks up the resource name of the failing id so the exception names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
