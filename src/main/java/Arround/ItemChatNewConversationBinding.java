/*
 * Binds the item_chat_new_conversation layout, whose root is a LinearLayout holding one tip text
 * view. bind returns a binding only when that text view is found, and otherwise throws.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class ItemChatNewConversationBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvNewConversationTip;

    private ItemChatNewConversationBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvNewConversationTip) {
        this.rootView = rootView;
        this.tvNewConversationTip = tvNewConversationTip;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatNewConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; when attachToParent is true, addView is called next, so the
        // parent must be non-null.
        View root = inflater.inflate(R.layout.item_chat_new_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatNewConversationBinding bind(@NonNull View rootView) {
        int id;
        // With a single required child, any break means tv_new_conversation_tip was not found.
        missingId: {
            id = R.id.tv_new_conversation_tip;
            AppCompatTextView tvNewConversationTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNewConversationTip == null) {
                break missingId;
            }

            // This root is cast to LinearLayout, unlike the ConstraintLayout roots of the other
            // bindings, so the layout's top view must be a LinearLayout.
            return new ItemChatNewConversationBinding((LinearLayout) rootView, tvNewConversationTip);
        }
        // getResourceName gives the full resource name of the missing id for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
