/*
 * Binds the activity_home layout, exposing its chat, home and user buttons, icon and avatar views,
 * a LinearLayout named tabLayout, an unread marker View and a ViewPager2. Callers either use
 * inflate, which builds the tree and then binds it, or call bind on an existing root. bind
 * searches for nine children in a fixed order and either returns an instance with all of them set
 * or throws, naming the first absent ID. The class only stores references and keeps no other
 * state.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ai.friend.chat.bot.R;
import com.melnora.chat.ai.widgets.AnimalAvatarView;

public final class HomeBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout chatButton;

  public final ConstraintLayout homeButton;

  public final AppCompatImageView ivChat;

  public final AnimalAvatarView ivUserAvatar;

  public final AppCompatImageView ivUserPro;

  public final LinearLayout tabLayout;

  /**
   * Typed as a plain View, so only View-level calls such as setVisibility are available without a
   * cast.
   */
  public final View unreadChatView;

  public final FrameLayout userButton;

  public final ViewPager2 viewPager;

  /**
   * The argument order in bind must match this parameter list. chatButton and homeButton share a
   * type, as do ivChat and ivUserPro, so swapping either pair would still compile.
   */
  private HomeBinding(ConstraintLayout rootView, ConstraintLayout chatButton,
      ConstraintLayout homeButton, AppCompatImageView ivChat, AnimalAvatarView ivUserAvatar,
      AppCompatImageView ivUserPro, LinearLayout tabLayout, View unreadChatView,
      FrameLayout userButton, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.homeButton = homeButton;
    this.ivChat = ivChat;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserPro = ivUserPro;
    this.tabLayout = tabLayout;
    this.unreadChatView = unreadChatView;
    this.userButton = userButton;
    this.viewPager = viewPager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is left detached and gets no layout params derived from a
   * parent.
   */
  public static HomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached and added below only when asked. In that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeBinding bind(View rootView) {
    
    int id;
    // id always holds the ID under lookup. After a break it identifies the missing view, and later
    // lookups are not attempted; for example, a missing tab_layout means unread_chat_view,
    // user_button and view_pager are never searched.
    missingId: {
      id = R.id.chat_button;
      ConstraintLayout chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.home_button;
      ConstraintLayout homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      AppCompatImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      AnimalAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_pro;
      AppCompatImageView ivUserPro = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPro == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.unread_chat_view;
      View unreadChatView = ViewBindings.findChildViewById(rootView, id);
      if (unreadChatView == null) {
        break missingId;
      }

      id = R.id.user_button;
      FrameLayout userButton = ViewBindings.findChildViewById(rootView, id);
      if (userButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All nine lookups succeeded here. The cast requires the root to be a ConstraintLayout, or
      // it throws ClassCastException.
      return new HomeBinding((ConstraintLayout) rootView, chatButton, homeButton, ivChat,
          ivUserAvatar, ivUserPro, tabLayout, unreadChatView, userButton, viewPager);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
