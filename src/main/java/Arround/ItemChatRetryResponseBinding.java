/*
 * Holds the three image views of the item_chat_retry_response layout under its ConstraintLayout
 * root. Only the three-argument inflate exists here, so callers always state a parent, which may
 * be null, and whether to attach. bind then finds cai_button, retry_button and zan_button in that
 * order and throws a NullPointerException naming the first absent one.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class ItemChatRetryResponseBinding {
    public final AppCompatImageView caiButton;
    private final ConstraintLayout rootView;
    public final AppCompatImageView retryButton;
    public final AppCompatImageView zanButton;

    private ItemChatRetryResponseBinding(ConstraintLayout rootView, AppCompatImageView caiButton, AppCompatImageView retryButton, AppCompatImageView zanButton) {
        this.rootView = rootView;
        this.caiButton = caiButton;
        this.retryButton = retryButton;
        this.zanButton = zanButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemChatRetryResponseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false. Attaching is done by addView below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_chat_retry_response, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatRetryResponseBinding bind(@NonNull View rootView) {
        // i holds the ID being searched. If cai_button is found but retry_button is not, i remains
        // R.id.retry_button, the message names it, and zan_button is never searched.
        int i = R.id.cai_button;
        AppCompatImageView caiButton = ViewBindings.findChildViewById(rootView, R.id.cai_button);
        if (caiButton != null) {
            i = R.id.retry_button;
            AppCompatImageView retryButton = ViewBindings.findChildViewById(rootView, R.id.retry_button);
            if (retryButton != null) {
                i = R.id.zan_button;
                AppCompatImageView zanButton = ViewBindings.findChildViewById(rootView, R.id.zan_button);
                if (zanButton != null) {
                    return new ItemChatRetryResponseBinding((ConstraintLayout) rootView, caiButton, retryButton, zanButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
