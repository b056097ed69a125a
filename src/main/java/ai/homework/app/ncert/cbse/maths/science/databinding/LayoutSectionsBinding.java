/*
 * Wraps the layout_sections layout, which exposes no child views, so the binding keeps only its
 * ConstraintLayout root. inflate builds the tree, attaches it to the parent only when
 * attachToParent is true, and passes the root to bind.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutSectionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutSectionsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSectionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the view is never attached and no
        // parent layout parameters are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSectionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_sections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSectionsBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException with the message rootView. Any other root is
        // only cast, so a root that is not a ConstraintLayout throws a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutSectionsBinding((ConstraintLayout) rootView);
    }
}
