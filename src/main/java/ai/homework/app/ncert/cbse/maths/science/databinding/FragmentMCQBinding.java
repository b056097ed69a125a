/*
 * Binds the fragment_m_c_q layout, whose root is a FrameLayout, to four views: a Lottie animation,
 * a FrameLayout, a progress bar and a RecyclerView. Callers get an instance from inflate, which
 * inflates and then delegates, or from bind on an existing root. Bind requires all four IDs to be
 * present and throws a NullPointerException naming the first one that is not.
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

public final class FragmentMCQBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView animNoMCQ;

    @NonNull
    public final FrameLayout llNoMCQ;

    @NonNull
    public final ProgressBar progressMCQ;

    @NonNull
    public final RecyclerView rvListMCQ;

    /**
     * Private, so only bind creates instances, and only after every lookup has returned a view.
     */
    private FragmentMCQBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView animNoMCQ,
            @NonNull FrameLayout llNoMCQ, @NonNull ProgressBar progressMCQ,
            @NonNull RecyclerView rvListMCQ) {
        this.rootView = rootView;
        this.animNoMCQ = animNoMCQ;
        this.llNoMCQ = llNoMCQ;
        this.progressMCQ = progressMCQ;
        this.rvListMCQ = rvListMCQ;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMCQBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMCQBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only contributes layout params here. attachToParent true with a null parent fails
        // at the addView call below.
        View root = inflater.inflate(R.layout.fragment_m_c_q, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMCQBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            // Field names and IDs differ in form, for example animNoMCQ is read from
            // R.id.anim_no_m_c_q, so renaming an ID in the layout means updating the matching
            // constant here.
            id = R.id.anim_no_m_c_q;
            LottieAnimationView animNoMCQ = ViewBindings.findChildViewById(rootView, id);
            if (animNoMCQ == null) {
                break missingId;
            }

            id = R.id.ll_no_m_c_q;
            FrameLayout llNoMCQ = ViewBindings.findChildViewById(rootView, id);
            if (llNoMCQ == null) {
                break missingId;
            }

            id = R.id.progress_m_c_q;
            ProgressBar progressMCQ = ViewBindings.findChildViewById(rootView, id);
            if (progressMCQ == null) {
                break missingId;
            }

            id = R.id.rv_list_m_c_q;
            RecyclerView rvListMCQ = ViewBindings.findChildViewById(rootView, id);
            if (rvListMCQ == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root and throws a ClassCastException for any other
            // type.
            return new FragmentMCQBinding((FrameLayout) rootView, animNoMCQ, llNoMCQ, progressMCQ,
                    rvListMCQ);
        }
        // id holds the ID of the missing view, for example R.id.rv_list_m_c_q when only the
        // RecyclerView is absent. getResourceName turns it into text for the thrown exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
