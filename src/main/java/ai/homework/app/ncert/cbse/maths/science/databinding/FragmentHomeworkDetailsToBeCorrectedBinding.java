/*
 * Binds the to-be-corrected list layout, whose root is a FrameLayout, to four typed view fields: a
 * Lottie animation, a FrameLayout, a progress bar and a RecyclerView. Callers build an instance
 * with one of the inflate overloads, which lead to bind, or with bind directly on a view they
 * already have. Bind must find all four children, or it throws and no binding is made.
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

public final class FragmentHomeworkDetailsToBeCorrectedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView animTBC;

    @NonNull
    public final FrameLayout llTBC;

    @NonNull
    public final ProgressBar progressBarCorrected;

    @NonNull
    public final RecyclerView rvToBeCorrected;

    /**
     * Private, so every instance passes through bind's lookups and all four view fields are set.
     */
    private FragmentHomeworkDetailsToBeCorrectedBinding(@NonNull FrameLayout rootView,
            @NonNull LottieAnimationView animTBC, @NonNull FrameLayout llTBC,
            @NonNull ProgressBar progressBarCorrected, @NonNull RecyclerView rvToBeCorrected) {
        this.rootView = rootView;
        this.animTBC = animTBC;
        this.llTBC = llTBC;
        this.progressBarCorrected = progressBarCorrected;
        this.rvToBeCorrected = rvToBeCorrected;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeworkDetailsToBeCorrectedBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment. The caller is then responsible for placing the
        // returned root in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeworkDetailsToBeCorrectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to derive layout params, and attachment is done by hand
        // just below. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_homework_details_to_be_corrected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeworkDetailsToBeCorrectedBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            // The lookups run in the fixed order anim_t_b_c, llTBC, progress_bar_corrected,
            // rvToBeCorrected. When more than one child is missing, the first absent ID in this
            // order is the one reported.
            id = R.id.anim_t_b_c;
            LottieAnimationView animTBC = ViewBindings.findChildViewById(rootView, id);
            if (animTBC == null) {
                break missingId;
            }

            id = R.id.llTBC;
            FrameLayout llTBC = ViewBindings.findChildViewById(rootView, id);
            if (llTBC == null) {
                break missingId;
            }

            id = R.id.progress_bar_corrected;
            ProgressBar progressBarCorrected = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCorrected == null) {
                break missingId;
            }

            id = R.id.rvToBeCorrected;
            RecyclerView rvToBeCorrected = ViewBindings.findChildViewById(rootView, id);
            if (rvToBeCorrected == null) {
                break missingId;
            }

            // The cast requires the bound root to be a FrameLayout, or a ClassCastException is
            // thrown.
            return new FragmentHomeworkDetailsToBeCorrectedBinding((FrameLayout) rootView, animTBC, llTBC,
                    progressBarCorrected, rvToBeCorrected);
        }
        // id is left at the ID whose lookup returned null. Its resource name is put into the
        // message of the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
