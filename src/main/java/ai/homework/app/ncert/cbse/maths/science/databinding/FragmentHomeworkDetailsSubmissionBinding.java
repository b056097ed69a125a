/*
 * Holds typed references to the views of the submission list layout. Its root is a FrameLayout
 * holding a Lottie animation, a nested FrameLayout, a progress bar and a RecyclerView. The
 * constructor is private, so an instance can only come from inflate or bind. Both inflate
 * overloads end in bind, which looks up every child by ID and throws if any one is absent. All
 * fields are final, so a binding keeps pointing at the views it found when it was built.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentHomeworkDetailsSubmissionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView animSubmission;

    @NonNull
    public final FrameLayout llSubmission;

    @NonNull
    public final ProgressBar progressBarSubmission;

    @NonNull
    public final RecyclerView rvListHwDetailsSubmission;

    /**
     * Only bind calls this, and only after it has found every child view, so no field is ever
     * null.
     */
    private FragmentHomeworkDetailsSubmissionBinding(@NonNull FrameLayout rootView,
            @NonNull LottieAnimationView animSubmission, @NonNull FrameLayout llSubmission,
            @NonNull ProgressBar progressBarSubmission,
            @NonNull RecyclerView rvListHwDetailsSubmission) {
        this.rootView = rootView;
        this.animSubmission = animSubmission;
        this.llSubmission = llSubmission;
        this.progressBarSubmission = progressBarSubmission;
        this.rvListHwDetailsSubmission = rvListHwDetailsSubmission;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeworkDetailsSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeworkDetailsSubmissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from
        // parent, while the add itself happens in the next step. When attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_homework_details_submission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView, so a missing child throws only after the root
        // is already attached to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentHomeworkDetailsSubmissionBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.anim_submission;
            LottieAnimationView animSubmission = ViewBindings.findChildViewById(rootView, id);
            if (animSubmission == null) {
                break missingId;
            }

            id = R.id.llSubmission;
            FrameLayout llSubmission = ViewBindings.findChildViewById(rootView, id);
            if (llSubmission == null) {
                break missingId;
            }

            id = R.id.progressBarSubmission;
            ProgressBar progressBarSubmission = ViewBindings.findChildViewById(rootView, id);
            if (progressBarSubmission == null) {
                break missingId;
            }

            id = R.id.rvListHwDetailsSubmission;
            RecyclerView rvListHwDetailsSubmission = ViewBindings.findChildViewById(rootView, id);
            if (rvListHwDetailsSubmission == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout. Binding a view of any other
            // type throws a ClassCastException here.
            return new FragmentHomeworkDetailsSubmissionBinding((FrameLayout) rootView, animSubmission,
                    llSubmission, progressBarSubmission, rvListHwDetailsSubmission);
        }
        // Only a break reaches this line, so id still holds the last ID tried. For example, if the
        // progress bar is missing, id is R.id.progressBarSubmission, and getResourceName expands
        // it into its full qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
