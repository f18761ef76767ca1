/*
 * Binds the fragment_tab_user layout, whose root is a NestedScrollView, to public view fields
 * covering header views, avatar, name and user ID texts, VIP area, setting, close and reset
 * buttons and a RecyclerView. inflate builds the tree and passes the root to bind. bind resolves
 * each required child by ID in a fixed order and returns an instance only when every one is
 * present. The root is held twice: as the private rootView that getRoot returns and as the public
 * nestedScrollView field, both set from the same object.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentTabUserBinding {
  /**
   * Same object as nestedScrollView; getRoot exposes it under the NestedScrollView type.
   */
  private final NestedScrollView rootView;

  public final AppCompatImageView closeButton;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  public final View cornerLayout;

  public final View headView;

  public final CircleImageView ivAvatar;

  public final AppCompatTextView ivGetNow;

  public final AppCompatImageView ivIcon;

  public final AppCompatImageView ivRightArrow;

  public final AppCompatImageView ivVip;

  public final RecyclerView recyclerView;

  public final LinearLayout resetPrivacyButton;

  /**
   * Refers to the layout root itself, not a child. bind fills it by casting rootView rather than
   * by lookup, so it can never cause the missing-view error.
   */
  public final NestedScrollView nestedScrollView;

  public final AppCompatImageView settingButton;

  public final ConstraintLayout titleLayout;

  public final AppCompatTextView tvJoinPro;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvUserId;

  public final ConstraintLayout vipButton;

  /**
   * The parameter order must match the argument order in bind. Many neighbours share a type, such
   * as the AppCompatImageView and AppCompatTextView fields, so swapping two would still compile
   * but bind the wrong views.
   */
  private FragmentTabUserBinding(NestedScrollView rootView, AppCompatImageView closeButton,
      View cornerLayout, View headView, CircleImageView ivAvatar, AppCompatTextView ivGetNow,
      AppCompatImageView ivIcon, AppCompatImageView ivRightArrow, AppCompatImageView ivVip,
      RecyclerView recyclerView, LinearLayout resetPrivacyButton,
      NestedScrollView nestedScrollView, AppCompatImageView settingButton,
      ConstraintLayout titleLayout, AppCompatTextView tvJoinPro, AppCompatTextView tvName,
      AppCompatTextView tvUserId, ConstraintLayout vipButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.cornerLayout = cornerLayout;
    this.headView = headView;
    this.ivAvatar = ivAvatar;
    this.ivGetNow = ivGetNow;
    this.ivIcon = ivIcon;
    this.ivRightArrow = ivRightArrow;
    this.ivVip = ivVip;
    this.recyclerView = recyclerView;
    this.resetPrivacyButton = resetPrivacyButton;
    this.nestedScrollView = nestedScrollView;
    this.settingButton = settingButton;
    this.titleLayout = titleLayout;
    this.tvJoinPro = tvJoinPro;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
    this.vipButton = vipButton;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentTabUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTabUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added to parent only on request. attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTabUserBinding bind(View rootView) {
    
    int id;
    // id always holds the ID being resolved. For example, if R.id.iv_vip is absent, the block
    // exits with id equal to it and none of the later lookups run.
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.corner_layout;
      View cornerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cornerLayout == null) {
        break missingId;
      }

      id = R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_get_now;
      AppCompatTextView ivGetNow = ViewBindings.findChildViewById(rootView, id);
      if (ivGetNow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reset_privacy_button;
      LinearLayout resetPrivacyButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPrivacyButton == null) {
        break missingId;
      }

      // Taken from the root by cast, with no search. If the root is not a NestedScrollView,
      // ClassCastException is thrown here, before setting_button and the lookups after it are
      // tried.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.setting_button;
      AppCompatImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_join_pro;
      AppCompatTextView tvJoinPro = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinPro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      AppCompatTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.vip_button;
      ConstraintLayout vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      // All lookups have succeeded here. The root is cast again and passed twice: once as rootView
      // and once through nestedScrollView.
      return new FragmentTabUserBinding((NestedScrollView) rootView, closeButton, cornerLayout,
          headView, ivAvatar, ivGetNow, ivIcon, ivRightArrow, ivVip, recyclerView,
          resetPrivacyButton, nestedScrollView, settingButton, titleLayout, tvJoinPro, tvName,
          tvUserId, vipButton);
    }
    // getResourceName gives a name like package:id/entry for the failing ID, so the message
    // identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
