/*
 * Holds typed references to the eight required children of the dialog_clear_cache layout: the
 * button row, the chat history, image cache and video cache buttons, the close and save buttons,
 * and the tip and title texts. Callers use one of the inflate methods, which run bind on the new
 * root, or call bind on a root they already have. bind checks the children in alphabetical order
 * of their ids. The constructor runs only after all eight are found, so every public field is
 * non-null.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class DialogClearCacheBinding {
    /**
     * The dialog's top view, returned by getRoot; bind casts the root it receives to
     * ConstraintLayout before storing it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final FrameLayout chatHistoryButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final FrameLayout imageCacheButton;

    @NonNull
    public final AppCompatTextView saveButton;

    @NonNull
    public final AppCompatTextView tvTip;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final FrameLayout videoCacheButton;

    private DialogClearCacheBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonLayout, @NonNull FrameLayout chatHistoryButton,
            @NonNull AppCompatImageView closeButton, @NonNull FrameLayout imageCacheButton,
            @NonNull AppCompatTextView saveButton, @NonNull AppCompatTextView tvTip,
            @NonNull AppCompatTextView tvTitle, @NonNull FrameLayout videoCacheButton) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.chatHistoryButton = chatHistoryButton;
        this.closeButton = closeButton;
        this.imageCacheButton = imageCacheButton;
        this.saveButton = saveButton;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.videoCacheButton = videoCacheButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so nothing is attached and no parent layout
        // params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached even when attachToParent is true, and is then added
        // with addView. That call needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_clear_cache, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogClearCacheBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup jump straight to the throw. Because id is set before
        // each lookup, the exception names the first missing view. For example, if the first four
        // views resolve and save_button does not, id holds R.id.save_button and the tip, title and
        // video cache lookups are skipped.
        missingId: {
            id = R.id.button_layout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.chat_history_button;
            FrameLayout chatHistoryButton = ViewBindings.findChildViewById(rootView, id);
            if (chatHistoryButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.image_cache_button;
            FrameLayout imageCacheButton = ViewBindings.findChildViewById(rootView, id);
            if (imageCacheButton == null) {
                break missingId;
            }

            id = R.id.save_button;
            AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.video_cache_button;
            FrameLayout videoCacheButton = ViewBindings.findChildViewById(rootView, id);
            if (videoCacheButton == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout; any other type
            // throws ClassCastException here.
            return new DialogClearCacheBinding((ConstraintLayout) rootView, buttonLayout,
                    chatHistoryButton, closeButton, imageCacheButton, saveButton, tvTip, tvTitle,
                    videoCacheButton);
        }
        // The String local shares its name with the label; Java keeps the two apart.
        // getResourceName turns the int into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
