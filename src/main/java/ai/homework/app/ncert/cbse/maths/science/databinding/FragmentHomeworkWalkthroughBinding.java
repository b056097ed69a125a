/*
 * Binds the walkthrough layout, a ConstraintLayout root, to an AspectImageView from the app's
 * widgets package and a TextView. The inflate overloads produce the root from
 * fragment_homework_walkthrough and pass it to bind. Bind finds both children by ID and either
 * returns a complete binding or throws naming the first missing ID.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeworkWalkthroughBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as AspectImageView, so the view found under iv_walk_through must be of that type
     * for the returned reference to be usable as one.
     */
    @NonNull
    public final AspectImageView ivWalkThrough;

    @NonNull
    public final TextView tvWalkThrough;

    private FragmentHomeworkWalkthroughBinding(@NonNull ConstraintLayout rootView,
            @NonNull AspectImageView ivWalkThrough, @NonNull TextView tvWalkThrough) {
        this.rootView = rootView;
        this.ivWalkThrough = ivWalkThrough;
        this.tvWalkThrough = tvWalkThrough;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeworkWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeworkWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while passing false lets parent supply layout params without attaching.
        // Attachment is left to addView, which needs parent to be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_homework_walkthrough, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeworkWalkthroughBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            // The image is looked up before the text, so if both are missing, iv_walk_through is
            // the ID reported.
            id = R.id.iv_walk_through;
            AspectImageView ivWalkThrough = ViewBindings.findChildViewById(rootView, id);
            if (ivWalkThrough == null) {
                break missingId;
            }

            id = R.id.tv_walk_through;
            TextView tvWalkThrough = ViewBindings.findChildViewById(rootView, id);
            if (tvWalkThrough == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw a ClassCastException.
            return new FragmentHomeworkWalkthroughBinding((ConstraintLayout) rootView, ivWalkThrough,
                    tvWalkThrough);
        }
        // id holds the ID whose lookup came back null, turned into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
