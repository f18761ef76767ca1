/*
 * Holds typed references to the views of the dialog_setup_info layout, among them an edit field, a
 * progress bar and several text views. The inflate overloads build the layout and pass its root to
 * bind, or a caller passes an inflated root to bind directly. bind looks up eight child views in a
 * fixed order and throws a NullPointerException naming the first one missing, so a holder exists
 * only when all eight were found.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class DialogSetupInfoBinding {
    public final AppCompatImageView clearButton;
    public final AppCompatTextView heButton;
    public final AppCompatEditText inputEdit;
    public final ContentLoadingProgressBar loadingBar;
    /**
     * Private and returned by getRoot. The root must be a LinearLayout, since bind casts it to
     * that type.
     */
    private final LinearLayout rootView;
    /**
     * Typed as LinearLayout, the same type as the root, but it is a separate view that bind finds
     * by the save_button ID inside the root.
     */
    public final LinearLayout saveButton;
    public final AppCompatTextView sheButton;
    public final AppCompatTextView tvSave;
    public final AppCompatTextView tvTip;

    /**
     * Only reachable through bind, which supplies every argument non-null.
     */
    private DialogSetupInfoBinding(LinearLayout rootView, AppCompatImageView clearButton, AppCompatTextView heButton, AppCompatEditText inputEdit, ContentLoadingProgressBar loadingBar, LinearLayout saveButton, AppCompatTextView sheButton, AppCompatTextView tvSave, AppCompatTextView tvTip) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.heButton = heButton;
        this.inputEdit = inputEdit;
        this.loadingBar = loadingBar;
        this.saveButton = saveButton;
        this.sheButton = sheButton;
        this.tvSave = tvSave;
        this.tvTip = tvTip;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSetupInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no parent-derived layout params and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Attaching, when asked for, happens through addView
        // below, so the root is fully built when bind runs.
        View root = inflater.inflate(R.layout.dialog_setup_info, parent, false);
        // With attachToParent true and a null parent, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetupInfoBinding bind(@NonNull View rootView) {
        // i is updated before each lookup and left unchanged when one returns null, so it ends on
        // the first missing ID. With clear_button, he_button and input_edit present but
        // loading_bar absent, the checks stop there and the message names loading_bar.
        int i = R.id.clear_button;
        AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, R.id.clear_button);
        if (clearButton != null) {
            i = R.id.he_button;
            AppCompatTextView heButton = ViewBindings.findChildViewById(rootView, R.id.he_button);
            if (heButton != null) {
                i = R.id.input_edit;
                AppCompatEditText inputEdit = ViewBindings.findChildViewById(rootView, R.id.input_edit);
                if (inputEdit != null) {
                    i = R.id.loading_bar;
                    ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, R.id.loading_bar);
                    if (loadingBar != null) {
                        i = R.id.save_button;
                        LinearLayout saveButton = ViewBindings.findChildViewById(rootView, R.id.save_button);
                        if (saveButton != null) {
                            i = R.id.she_button;
                            AppCompatTextView sheButton = ViewBindings.findChildViewById(rootView, R.id.she_button);
                            if (sheButton != null) {
                                i = R.id.tv_save;
                                AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, R.id.tv_save);
                                if (tvSave != null) {
                                    i = R.id.tv_tip;
                                    AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
                                    if (tvTip != null) {
                                        // Reached only after all eight lookups have returned
                                        // non-null views.
                                        return new DialogSetupInfoBinding((LinearLayout) rootView, clearButton, heButton, inputEdit, loadingBar, saveButton, sheButton, tvSave, tvTip);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric ID left in i into its readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
