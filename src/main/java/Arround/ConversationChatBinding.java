/*
 * Collects the eighteen required child views of the activity_conversation_chat layout, including
 * two custom widgets, into final fields behind a ConstraintLayout root. inflate builds the tree
 * and passes it to bind. bind checks each id in the same order as the fields and, on the first
 * absent one, throws a NullPointerException carrying that id's resource name. A returned binding
 * therefore has every field non-null.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;
import com.melnora.chat.ai.widgets.VideoPlayerView;
import com.melnora.chat.ai.widgets.YoloTextView;

public final class ConversationChatBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Typed as plain View, so any view class under bottom_shadow satisfies the lookup; tip_shadow
   * and toolbar_shadow below work the same way.
   */
  @NonNull
  public final View bottomShadow;

  /**
   * The layout must declare VideoPlayerView or a subclass under chat_background; any other class
   * makes bind fail with ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final VideoPlayerView chatBackground;

  @NonNull
  public final FrameLayout inputLayout;

  @NonNull
  public final AppCompatImageView ivTranslateFlag;

  @NonNull
  public final AppCompatEditText messageInput;

  /**
   * One of two separate RecyclerViews, told apart only by id: recommend_tip_list here and
   * recycler_view below.
   */
  @NonNull
  public final RecyclerView recommendTipList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final AppCompatImageView settingButton;

  @NonNull
  public final AppCompatImageView tipButton;

  @NonNull
  public final View tipShadow;

  /**
   * A nested ConstraintLayout exposed as its own field; bind finds every child from the outer
   * root, so no lookup goes through this container.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final AppCompatImageView translateButton;

  /**
   * YoloTextView is a custom type, so the same class rule as chatBackground applies to
   * tv_role_name.
   */
  @NonNull
  public final YoloTextView tvRoleName;

  @NonNull
  public final AppCompatTextView tvUnreadCount;

  @NonNull
  public final AppCompatImageView vipButton;

  /**
   * Argument order must match the order in bind's final return; the two RecyclerView parameters,
   * or the three plain View ones, would still compile if swapped.
   */
  private ConversationChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull View bottomShadow,
      @NonNull VideoPlayerView chatBackground, @NonNull FrameLayout inputLayout,
      @NonNull AppCompatImageView ivTranslateFlag, @NonNull AppCompatEditText messageInput,
      @NonNull RecyclerView recommendTipList, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView sendButton, @NonNull AppCompatImageView settingButton,
      @NonNull AppCompatImageView tipButton, @NonNull View tipShadow,
      @NonNull ConstraintLayout titleBar, @NonNull View toolbarShadow,
      @NonNull AppCompatImageView translateButton, @NonNull YoloTextView tvRoleName,
      @NonNull AppCompatTextView tvUnreadCount, @NonNull AppCompatImageView vipButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomShadow = bottomShadow;
    this.chatBackground = chatBackground;
    this.inputLayout = inputLayout;
    this.ivTranslateFlag = ivTranslateFlag;
    this.messageInput = messageInput;
    this.recommendTipList = recommendTipList;
    this.recyclerView = recyclerView;
    this.sendButton = sendButton;
    this.settingButton = settingButton;
    this.tipButton = tipButton;
    this.tipShadow = tipShadow;
    this.titleBar = titleBar;
    this.toolbarShadow = toolbarShadow;
    this.translateButton = translateButton;
    this.tvRoleName = tvRoleName;
    this.tvUnreadCount = tvUnreadCount;
    this.vipButton = vipButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching
    // happens just after when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_conversation_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationChatBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the throw can name it.
    int id;
    // Each null result breaks out of this block to the throw; for example, if tv_unread_count is
    // missing, sixteen lookups succeed, id holds R.id.tv_unread_count, and vip_button is never
    // looked up.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_shadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.chat_background;
      VideoPlayerView chatBackground = ViewBindings.findChildViewById(rootView, id);
      if (chatBackground == null) {
        break missingId;
      }

      id = R.id.input_layout;
      FrameLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.iv_translate_flag;
      AppCompatImageView ivTranslateFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateFlag == null) {
        break missingId;
      }

      id = R.id.message_input;
      AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.recommend_tip_list;
      RecyclerView recommendTipList = ViewBindings.findChildViewById(rootView, id);
      if (recommendTipList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_button;
      AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.setting_button;
      AppCompatImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.tip_button;
      AppCompatImageView tipButton = ViewBindings.findChildViewById(rootView, id);
      if (tipButton == null) {
        break missingId;
      }

      id = R.id.tip_shadow;
      View tipShadow = ViewBindings.findChildViewById(rootView, id);
      if (tipShadow == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.translate_button;
      AppCompatImageView translateButton = ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      YoloTextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      AppCompatTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.vip_button;
      AppCompatImageView vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      return new ConversationChatBinding((ConstraintLayout) rootView, backButton, bottomShadow,
          chatBackground, inputLayout, ivTranslateFlag, messageInput, recommendTipList, recyclerView,
          sendButton, settingButton, tipButton, tipShadow, titleBar, toolbarShadow, translateButton,
          tvRoleName, tvUnreadCount, vipButton);
    }
    // getResourceName yields the package:id/entry form of the id; an id these resources do not
    // know would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
