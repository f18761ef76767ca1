/*
 * Holds typed references to the four child views of the fragment_home_role_list layout: a back
 * button, a pro container, a RecyclerView stored as tabLayout, and a ViewPager2. inflate produces
 * the root, and bind looks the four views up in order. bind throws a NullPointerException naming
 * the first missing one, or else builds the holder.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ai.friend.chat.bot.R;

public final class FragmentHomeRoleListBinding {
    public final AppCompatImageView backButton;
    private final ConstraintLayout rootView;
    public final LinearLayout proButton;
    /**
     * Named tabLayout, but typed and looked up as a RecyclerView under the tab_layout ID.
     */
    public final RecyclerView tabLayout;
    public final ViewPager2 viewPager;

    private FragmentHomeRoleListBinding(ConstraintLayout rootView, AppCompatImageView backButton, LinearLayout proButton, RecyclerView tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.proButton = proButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentHomeRoleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a null parent with no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeRoleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. Attaching happens below through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_home_role_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeRoleListBinding bind(@NonNull View rootView) {
        // i names the current lookup, so it holds the first missing ID when a check fails. If
        // back_button and pro_button are found but tab_layout is not, the message names tab_layout
        // and view_pager is not searched.
        int i = R.id.back_button;
        AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
        if (backButton != null) {
            i = R.id.pro_button;
            LinearLayout proButton = ViewBindings.findChildViewById(rootView, R.id.pro_button);
            if (proButton != null) {
                i = R.id.tab_layout;
                RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
                if (tabLayout != null) {
                    i = R.id.view_pager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
                    if (viewPager != null) {
                        return new FragmentHomeRoleListBinding((ConstraintLayout) rootView, backButton, proButton, tabLayout, viewPager);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
