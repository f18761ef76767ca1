package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.friend.chat.bot.R;

// View binding for item_chat_user_list.
public final class Variably_2 {
  private final LinearLayout rootView;

  // cover
  public final AppCompatImageView Schnauzers;

  // item_layout
  public final ConstraintLayout Tweaky;

  // iv_star
  public final AppCompatImageView Metacentral;

  // iv_state
  public final AppCompatImageView Molal;

  // tv_last_message
  public final AppCompatTextView Myosotes;

  // tv_message_count
  public final View Malhonest;

  // tv_time
  public final AppCompatTextView Musales;

  // tv_user_name
  public final AppCompatTextView Countersnarl;

  /**
   * Views are passed in the same order the binder looks them up. Swapping two of the same type
   * would silently mix them up.
   */
  private Variably_2(LinearLayout rootView, AppCompatImageView cover,
      ConstraintLayout itemLayout, AppCompatImageView ivStar,
      AppCompatImageView ivState, AppCompatTextView tvLastMessage,
      View tvMessageCount, AppCompatTextView tvTime,
      AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.Schnauzers = cover;
    this.Tweaky = itemLayout;
    this.Metacentral = ivStar;
    this.Molal = ivState;
    this.Myosotes = tvLastMessage;
    this.Malhonest = tvMessageCount;
    this.Musales = tvTime;
    this.Countersnarl = tvUserName;
  }

  public LinearLayout Schnauzers() {
    return rootView;
  }

  public static Variably_2 Tweaky(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With false, the inflated layout itself is returned rather than the parent, so the binder's
    // LinearLayout cast applies to it.
    View root = inflater.inflate(R.layout.item_chat_user_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return Interresponsible(root);
  }

  // Binds the layout's views, throwing if a required one is missing.
  public static Variably_2 Interresponsible(View rootView) {
    // Keeps the ID of the current lookup, so the exception names the first view that is missing.
    // Later views are never looked up.
    int id;
    missingId: {
      id = R.id.cover;
      AppCompatImageView cover = (AppCompatImageView) Outbleated.Interresponsible_2.Interresponsible(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = (ConstraintLayout) Outbleated.Interresponsible_2.Interresponsible(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_star;
      AppCompatImageView ivStar = (AppCompatImageView) Outbleated.Interresponsible_2.Interresponsible(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_state;
      AppCompatImageView ivState = (AppCompatImageView) Outbleated.Interresponsible_2.Interresponsible(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_last_message;
      AppCompatTextView tvLastMessage = (AppCompatTextView) Outbleated.Interresponsible_2.Interresponsible(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      // Bound as a plain View with no cast, so this ID may be any view type despite its text-view
      // name.
      View tvMessageCount = Outbleated.Interresponsible_2.Interresponsible(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) Outbleated.Interresponsible_2.Interresponsible(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = (AppCompatTextView) Outbleated.Interresponsible_2.Interresponsible(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a LinearLayout, not the ConstraintLayout
      // item_layout inside it.
      return new Variably_2((LinearLayout) rootView, cover, itemLayout, ivStar,
          ivState, tvLastMessage, tvMessageCount, tvTime, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
