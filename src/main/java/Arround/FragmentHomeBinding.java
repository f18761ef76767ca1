/*
 * Holds typed references to the views of the fragment_home layout, including a Banner from
 * com.youth.banner and a RecyclerView. inflate builds the layout and feeds its root to bind. bind
 * finds seven child views one after another and stops at the first missing one with a
 * NullPointerException that names it. Otherwise it builds the holder around the ConstraintLayout
 * root.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;
import com.youth.banner.Banner;

public final class FragmentHomeBinding {
    public final LinearLayout allButton;
    public final AppCompatImageView allRoleButton;
    public final Banner banner;
    public final LinearLayout proButton;
    public final RecyclerView recyclerView;
    /**
     * Private and returned by getRoot. bind requires the root to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvRecommendTitle;
    public final AppCompatTextView tvTitle;

    /**
     * Private, so instances come only from bind, with all views already checked non-null.
     */
    private FragmentHomeBinding(ConstraintLayout rootView, LinearLayout allButton, AppCompatImageView allRoleButton, Banner banner, LinearLayout proButton, RecyclerView recyclerView, AppCompatTextView tvRecommendTitle, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.allButton = allButton;
        this.allRoleButton = allRoleButton;
        this.banner = banner;
        this.proButton = proButton;
        this.recyclerView = recyclerView;
        this.tvRecommendTitle = tvRecommendTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, a non-null parent only supplies layout params here. The
        // explicit addView below does the attaching and fails with a NullPointerException if
        // parent is null.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID in i, and the nested checks exit on the first null,
        // leaving i on that view. For example, with all_button, all_role_button and banner found
        // but pro_button absent, the exception names pro_button and the later three views are
        // never searched for.
        int i = R.id.all_button;
        LinearLayout allButton = ViewBindings.findChildViewById(rootView, R.id.all_button);
        if (allButton != null) {
            i = R.id.all_role_button;
            AppCompatImageView allRoleButton = ViewBindings.findChildViewById(rootView, R.id.all_role_button);
            if (allRoleButton != null) {
                i = R.id.banner;
                Banner banner = ViewBindings.findChildViewById(rootView, R.id.banner);
                if (banner != null) {
                    i = R.id.pro_button;
                    LinearLayout proButton = ViewBindings.findChildViewById(rootView, R.id.pro_button);
                    if (proButton != null) {
                        i = R.id.recycler_view;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                        if (recyclerView != null) {
                            i = R.id.tv_recommend_title;
                            AppCompatTextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, R.id.tv_recommend_title);
                            if (tvRecommendTitle != null) {
                                i = R.id.tv_title;
                                AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                if (tvTitle != null) {
                                    // All seven lookups succeeded. The cast assumes the root
                                    // passed in is a ConstraintLayout.
                                    return new FragmentHomeBinding((ConstraintLayout) rootView, allButton, allRoleButton, banner, proButton, recyclerView, tvRecommendTitle, tvTitle);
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
