/*
 * Wraps the layout_profile_selector layout, giving typed access to its ConstraintLayout root and
 * the RecyclerView rvWhoAreYou. inflate builds the tree, attaches it to a parent when asked, and
 * then calls bind. bind returns an instance only when the RecyclerView is found.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutProfileSelectorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvWhoAreYou;

    private LayoutProfileSelectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvWhoAreYou) {
        this.rootView = rootView;
        this.rvWhoAreYou = rvWhoAreYou;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so the returned View is the inflated root
        // that bind expects. addView below attaches it when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_profile_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileSelectorBinding bind(@NonNull View rootView) {
        int id;
        // With one required child, a break can only mean rvWhoAreYou is absent. The exception
        // message is then Missing required view with ID: followed by that ID's full resource name.
        missingId: {
            id = R.id.rvWhoAreYou;
            RecyclerView rvWhoAreYou = ViewBindings.findChildViewById(rootView, id);
            if (rvWhoAreYou == null) {
                break missingId;
            }

            return new LayoutProfileSelectorBinding((ConstraintLayout) rootView, rvWhoAreYou);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
