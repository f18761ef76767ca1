/*
 * Holds typed references to the fragment_user_chat layout's views: two RecyclerViews, three
 * LinearLayouts and two text views under a ConstraintLayout root. inflate builds the layout and
 * hands its root to bind. bind searches for the seven views in a fixed order and raises a
 * NullPointerException naming the first missing one; otherwise it creates the holder.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class FragmentUserChatBinding {
    /**
     * One of two RecyclerViews here. This one comes from chat_user_list, and the other from
     * recycler_view.
     */
    public final RecyclerView chatUserList;
    public final LinearLayout createButton;
    public final LinearLayout feedbackButton;
    public final LinearLayout proButton;
    public final RecyclerView recyclerView;
    /**
     * Private and returned by getRoot. bind casts it to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvUnreadCount;

    private FragmentUserChatBinding(ConstraintLayout rootView, RecyclerView chatUserList, LinearLayout createButton, LinearLayout feedbackButton, LinearLayout proButton, RecyclerView recyclerView, AppCompatTextView tvTitle, AppCompatTextView tvUnreadCount) {
        this.rootView = rootView;
        this.chatUserList = chatUserList;
        this.createButton = createButton;
        this.feedbackButton = feedbackButton;
        this.proButton = proButton;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.tvUnreadCount = tvUnreadCount;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentUserChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. A given parent only provides layout params, and any requested
        // attaching is done by the addView call below.
        View root = inflater.inflate(R.layout.fragment_user_chat, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserChatBinding bind(@NonNull View rootView) {
        // i is set before every lookup and not changed after a failed one, so it identifies the
        // missing view. With chat_user_list, create_button and feedback_button found but
        // pro_button missing, the exception names pro_button.
        int i = R.id.chat_user_list;
        RecyclerView chatUserList = ViewBindings.findChildViewById(rootView, R.id.chat_user_list);
        if (chatUserList != null) {
            i = R.id.create_button;
            LinearLayout createButton = ViewBindings.findChildViewById(rootView, R.id.create_button);
            if (createButton != null) {
                i = R.id.feedback_button;
                LinearLayout feedbackButton = ViewBindings.findChildViewById(rootView, R.id.feedback_button);
                if (feedbackButton != null) {
                    i = R.id.pro_button;
                    LinearLayout proButton = ViewBindings.findChildViewById(rootView, R.id.pro_button);
                    if (proButton != null) {
                        i = R.id.recycler_view;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                        if (recyclerView != null) {
                            i = R.id.tv_title;
                            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                            if (tvTitle != null) {
                                i = R.id.tv_unread_count;
                                AppCompatTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, R.id.tv_unread_count);
                                if (tvUnreadCount != null) {
                                    // Reached only when all seven views were found under the root.
                                    return new FragmentUserChatBinding((ConstraintLayout) rootView, chatUserList, createButton, feedbackButton, proButton, recyclerView, tvTitle, tvUnreadCount);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
