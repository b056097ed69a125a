/*
 * Binds the rv_subjects_bottom_sheet layout to its ConstraintLayout root and a single TextView.
 * inflate builds the tree and defers to bind, which returns a binding only when tvSubjectName is
 * found and otherwise throws with that id's resource name.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RvSubjectsBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSubjectName;

    private RvSubjectsBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvSubjectName) {
        this.rootView = rootView;
        this.tvSubjectName = tvSubjectName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RvSubjectsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvSubjectsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the inflated root; when attachToParent is true
        // the view is added to parent afterwards, so parent must not be null then.
        View root = inflater.inflate(R.layout.rv_subjects_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvSubjectsBottomSheetBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.tvSubjectName;
            TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectName == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new RvSubjectsBottomSheetBinding((ConstraintLayout) rootView, tvSubjectName);
        }
        // With only one lookup, id here is always R.id.tvSubjectName, so the message ends in
        // id/tvSubjectName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
