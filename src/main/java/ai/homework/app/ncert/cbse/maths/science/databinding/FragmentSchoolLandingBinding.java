/*
 * Binds the school landing layout. inflate creates the tree and passes its root to bind. bind
 * looks up the image, two progress bars and a text view, and reuses the root as landingBg. All
 * fields are fixed at construction, and getRoot returns the ConstraintLayout to display. If a
 * looked-up view is absent, bind throws a NullPointerException naming its resource.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSchoolLandingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageSchool;

    @NonNull
    public final ConstraintLayout landingBg;

    @NonNull
    public final ProgressBar progressBarB;

    @NonNull
    public final ProgressBar progressBarLanding;

    @NonNull
    public final TextView tvNextB;

    private FragmentSchoolLandingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageSchool, @NonNull ConstraintLayout landingBg,
            @NonNull ProgressBar progressBarB, @NonNull ProgressBar progressBarLanding,
            @NonNull TextView tvNextB) {
        this.rootView = rootView;
        this.imageSchool = imageSchool;
        this.landingBg = landingBg;
        this.progressBarB = progressBarB;
        this.progressBarLanding = progressBarLanding;
        this.tvNextB = tvNextB;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSchoolLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSchoolLandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation makes the call return the layout root instead of parent,
        // which is what bind expects; parent still sets layout params.
        View root = inflater.inflate(R.layout.fragment_school_landing, parent, false);
        if (attachToParent) {
            // This step requires a non-null parent when attachToParent is true; with null it
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSchoolLandingBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the first missing view can be reported by name.
        int id;
        // Each break leaves this block with id set to the lookup that returned null and skips
        // construction.
        missingId: {
            id = R.id.imageSchool;
            ImageView imageSchool = ViewBindings.findChildViewById(rootView, id);
            if (imageSchool == null) {
                break missingId;
            }

            // landingBg is the root view itself, cast without a lookup, so it cannot trigger the
            // missing-view error. A non-ConstraintLayout root throws ClassCastException here
            // instead.
            ConstraintLayout landingBg = (ConstraintLayout) rootView;

            id = R.id.progressBarB;
            ProgressBar progressBarB = ViewBindings.findChildViewById(rootView, id);
            if (progressBarB == null) {
                break missingId;
            }

            id = R.id.progressBarLanding;
            ProgressBar progressBarLanding = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLanding == null) {
                break missingId;
            }

            id = R.id.tvNextB;
            TextView tvNextB = ViewBindings.findChildViewById(rootView, id);
            if (tvNextB == null) {
                break missingId;
            }

            return new FragmentSchoolLandingBinding((ConstraintLayout) rootView, imageSchool,
                    landingBg, progressBarB, progressBarLanding, tvNextB);
        }
        // For example, if progressBarB and tvNextB are both absent, lookups stop at progressBarB
        // and only its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
