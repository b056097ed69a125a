/*
 * Wraps the layout_session layout, exposing its ConstraintLayout root and the RecyclerView
 * rvOptions. inflate builds the tree and attaches it when asked. bind then finds rvOptions by ID
 * and returns a binding, or throws a NullPointerException when the RecyclerView is absent.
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

public final class LayoutSessionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Non-null once the binding exists, since bind throws rather than build an instance without
     * it.
     */
    @NonNull
    public final RecyclerView rvOptions;

    private LayoutSessionBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvOptions) {
        this.rootView = rootView;
        this.rvOptions = rvOptions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attachToRoot false lets the inflater use the parent for
        // layout parameters yet still return the inflated root itself.
        View root = inflater.inflate(R.layout.layout_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSessionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvOptions;
            RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvOptions == null) {
                break missingId;
            }

            return new LayoutSessionBinding((ConstraintLayout) rootView, rvOptions);
        }
        // Here id can only be R.id.rvOptions, so the message always ends with the resource name of
        // rvOptions.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
