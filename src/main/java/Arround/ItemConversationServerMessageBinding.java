/*
 * Binds the item_conversation_server_message layout, holding the message text and a resend button.
 * The three-argument inflate creates the root and passes it to bind, which returns a binding only
 * when both children are present and otherwise throws. Callers that already have an inflated root
 * can call bind directly.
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

public final class ItemConversationServerMessageBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView resendButton;

    @NonNull
    public final AppCompatTextView tvMessage;

    private ItemConversationServerMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView resendButton, @NonNull AppCompatTextView tvMessage) {
        this.rootView = rootView;
        this.resendButton = resendButton;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConversationServerMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params. Attaching happens by
        // hand, and only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_conversation_server_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConversationServerMessageBinding bind(@NonNull View rootView) {
        int id;
        // resend_button is checked first. If both views are missing, the exception names
        // resend_button, because the break happens before tv_message is looked up.
        missingId: {
            id = R.id.resend_button;
            AppCompatImageView resendButton = ViewBindings.findChildViewById(rootView, id);
            if (resendButton == null) {
                break missingId;
            }

            id = R.id.tv_message;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout's top view is not a
            // ConstraintLayout.
            return new ItemConversationServerMessageBinding((ConstraintLayout) rootView,
                    resendButton, tvMessage);
        }
        // The int id is turned into its resource name so the message names the missing view rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
