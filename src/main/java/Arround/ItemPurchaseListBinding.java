/*
 * Gives typed access to one row of the purchase list: a plain item view and three text fields for
 * discount, price and title. inflate builds the item_purchase_list layout against a given parent
 * and passes its root to bind. bind finds all four children in order or throws naming the first
 * absent ID.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class ItemPurchaseListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so only base View methods such as background or selection state are
   * reachable through it.
   */
  @NonNull
  public final View itemView;

  @NonNull
  public final AppCompatTextView tvDiscountStr;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so instances come only from bind with all four children present.
   */
  private ItemPurchaseListBinding(@NonNull ConstraintLayout rootView, @NonNull View itemView,
      @NonNull AppCompatTextView tvDiscountStr, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvDiscountStr = tvDiscountStr;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here, so callers always choose a parent and the attach flag; pass false
   * when the caller adds the root to the parent itself.
   */
  @NonNull
  public static ItemPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the row layout params from that parent while
    // still returning the row's own root.
    View root = inflater.inflate(R.layout.item_purchase_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported.
    int id;
    // Lookups stop at the first absent child; if tv_price is missing, id stays at tv_price and
    // tv_title is never searched.
    missingId: {
      id = R.id.item_view;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.tv_discount_str;
      AppCompatTextView tvDiscountStr = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountStr == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPurchaseListBinding((ConstraintLayout) rootView, itemView, tvDiscountStr,
          tvPrice, tvTitle);
    }
    // id holds the ID of the child that was not found, which getResourceName turns into readable
    // text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
