/*
 * Holds the single RecyclerView of the fragment_role_list layout together with its
 * ConstraintLayout root. inflate builds the layout and passes the root to bind, which finds
 * recycler_view or throws a NullPointerException naming it.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class FragmentRoleListBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    private FragmentRoleListBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRoleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and never attaches the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false. Attaching happens only through addView below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_role_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoleListBinding bind(@NonNull View rootView) {
        // With one required view there is no ID variable to track, so the throw below names
        // recycler_view directly.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView != null) {
            return new FragmentRoleListBinding((ConstraintLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
    }
}
