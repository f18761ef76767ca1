/*
 * Binds the item_recommend_topic_msg layout: a RealtimeBlurView, a topic image and a message text.
 * The three-argument inflate creates the root and calls bind. bind resolves the children in order,
 * builds the binding only when all exist, and otherwise throws naming the first missing id.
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
import com.github.mmin18.widget.RealtimeBlurView;

public final class ItemRecommendTopicMsgBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as RealtimeBlurView, so the blur_view id must hold that class. A view of another class
     * under the same id makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final RealtimeBlurView blurView;

    @NonNull
    public final AppCompatImageView ivTopic;

    @NonNull
    public final AppCompatTextView tvMessage;

    private ItemRecommendTopicMsgBinding(@NonNull ConstraintLayout rootView,
            @NonNull RealtimeBlurView blurView, @NonNull AppCompatImageView ivTopic,
            @NonNull AppCompatTextView tvMessage) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.ivTopic = ivTopic;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendTopicMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params. The addView that
        // follows runs only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_recommend_topic_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendTopicMsgBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup makes the break carry the failing id. For example, if
        // blur_view resolves but iv_topic does not, id holds R.id.iv_topic and tv_message is never
        // looked up.
        missingId: {
            id = R.id.blur_view;
            RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.iv_topic;
            AppCompatImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
            if (ivTopic == null) {
                break missingId;
            }

            id = R.id.tv_message;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // If the layout's top view is not a ConstraintLayout, this cast throws
            // ClassCastException.
            return new ItemRecommendTopicMsgBinding((ConstraintLayout) rootView, blurView, ivTopic,
                    tvMessage);
        }
        // The label and this String share a name, which Java allows. The int id is turned into its
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
