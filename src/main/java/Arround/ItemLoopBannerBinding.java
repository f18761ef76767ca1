/*
 * Holds typed references to the views of the item_loop_banner layout: two image views and two text
 * views under a ConstraintLayout root. The three-argument inflate, the only one offered, builds
 * the layout and passes its root to bind. bind checks chat_button, cover, tv_name and tv_vip in
 * that order and throws a NullPointerException naming the first missing one.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class ItemLoopBannerBinding {
    /**
     * Private and returned by getRoot. bind casts the root to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageView chatButton;
    public final AppCompatImageView cover;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvVip;

    private ItemLoopBannerBinding(ConstraintLayout rootView, AppCompatImageView chatButton, AppCompatImageView cover, AppCompatTextView tvName, AppCompatTextView tvVip) {
        this.rootView = rootView;
        this.chatButton = chatButton;
        this.cover = cover;
        this.tvName = tvName;
        this.tvVip = tvVip;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemLoopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false. Any requested attaching is the addView call below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_loop_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoopBannerBinding bind(@NonNull View rootView) {
        // i holds the ID being looked up, so a failed check leaves it on that view. If chat_button
        // and cover are found but tv_name is not, the message names tv_name and tv_vip is never
        // searched.
        int i = R.id.chat_button;
        AppCompatImageView chatButton = ViewBindings.findChildViewById(rootView, R.id.chat_button);
        if (chatButton != null) {
            i = R.id.cover;
            AppCompatImageView cover = ViewBindings.findChildViewById(rootView, R.id.cover);
            if (cover != null) {
                i = R.id.tv_name;
                AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
                if (tvName != null) {
                    i = R.id.tv_vip;
                    AppCompatTextView tvVip = ViewBindings.findChildViewById(rootView, R.id.tv_vip);
                    if (tvVip != null) {
                        return new ItemLoopBannerBinding((ConstraintLayout) rootView, chatButton, cover, tvName, tvVip);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
