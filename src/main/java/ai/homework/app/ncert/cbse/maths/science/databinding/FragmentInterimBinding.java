/*
 * Binds the interim screen layout, rooted at a CoordinatorLayout, to thirteen typed child views.
 * Among them are a Lottie animation, a FillProgressLayout from an external library, a Spinner, a
 * ScrollView, several TextViews and containers. Both inflate overloads inflate fragment_interim
 * and then call bind. Bind finds each child by ID in a fixed order and returns a binding only when
 * all thirteen are present; otherwise it throws a NullPointerException naming the first absent ID.
 * The binding keeps only final references, so the views it holds are the ones present when bind
 * ran.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.devzone.fillprogresslayout.FillProgressLayout;

public final class FragmentInterimBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LottieAnimationView animInterim;

    /**
     * Typed as FillProgressLayout, so the view with ID fill_progress must be that class or a
     * subclass.
     */
    @NonNull
    public final FillProgressLayout fillProgress;

    @NonNull
    public final ImageView ivImageDropDown;

    @NonNull
    public final FrameLayout llBackground;

    @NonNull
    public final Spinner spinnerInterim;

    @NonNull
    public final ScrollView svScroll;

    @NonNull
    public final TextView tvBody;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvInterimBody;

    @NonNull
    public final TextView tvInterimButton;

    @NonNull
    public final TextView tvInterimGoodNews;

    /**
     * Despite the tv prefix, this field is typed as a RelativeLayout, and the view with ID
     * tvInterimRl must be one.
     */
    @NonNull
    public final RelativeLayout tvInterimRl;

    @NonNull
    public final TextView tvSpinnerDefault;

    /**
     * Receives the CoordinatorLayout root plus thirteen resolved children. Its parameter order
     * must line up with the argument order in bind's return statement.
     */
    private FragmentInterimBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LottieAnimationView animInterim, @NonNull FillProgressLayout fillProgress,
            @NonNull ImageView ivImageDropDown, @NonNull FrameLayout llBackground,
            @NonNull Spinner spinnerInterim, @NonNull ScrollView svScroll, @NonNull TextView tvBody,
            @NonNull TextView tvHeader, @NonNull TextView tvInterimBody,
            @NonNull TextView tvInterimButton, @NonNull TextView tvInterimGoodNews,
            @NonNull RelativeLayout tvInterimRl, @NonNull TextView tvSpinnerDefault) {
        this.rootView = rootView;
        this.animInterim = animInterim;
        this.fillProgress = fillProgress;
        this.ivImageDropDown = ivImageDropDown;
        this.llBackground = llBackground;
        this.spinnerInterim = spinnerInterim;
        this.svScroll = svScroll;
        this.tvBody = tvBody;
        this.tvHeader = tvHeader;
        this.tvInterimBody = tvInterimBody;
        this.tvInterimButton = tvInterimButton;
        this.tvInterimGoodNews = tvInterimGoodNews;
        this.tvInterimRl = tvInterimRl;
        this.tvSpinnerDefault = tvSpinnerDefault;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInterimBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root has no container and no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInterimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with a false attach flag means parent only supplies layout params. The
        // attachment below uses addView and therefore needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_interim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInterimBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            // Thirteen lookups follow in declaration order. Each sets id before searching, so a
            // break at any step leaves id naming that step's child.
            id = R.id.anim_interim;
            LottieAnimationView animInterim = ViewBindings.findChildViewById(rootView, id);
            if (animInterim == null) {
                break missingId;
            }

            id = R.id.fill_progress;
            FillProgressLayout fillProgress = ViewBindings.findChildViewById(rootView, id);
            if (fillProgress == null) {
                break missingId;
            }

            id = R.id.ivImageDropDown;
            ImageView ivImageDropDown = ViewBindings.findChildViewById(rootView, id);
            if (ivImageDropDown == null) {
                break missingId;
            }

            id = R.id.llBackground;
            FrameLayout llBackground = ViewBindings.findChildViewById(rootView, id);
            if (llBackground == null) {
                break missingId;
            }

            // If the Spinner is missing, bind stops here. The ScrollView and all TextView lookups
            // after it are skipped, and the message names spinnerInterim.
            id = R.id.spinnerInterim;
            Spinner spinnerInterim = ViewBindings.findChildViewById(rootView, id);
            if (spinnerInterim == null) {
                break missingId;
            }

            id = R.id.svScroll;
            ScrollView svScroll = ViewBindings.findChildViewById(rootView, id);
            if (svScroll == null) {
                break missingId;
            }

            id = R.id.tvBody;
            TextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tvInterimBody;
            TextView tvInterimBody = ViewBindings.findChildViewById(rootView, id);
            if (tvInterimBody == null) {
                break missingId;
            }

            id = R.id.tvInterimButton;
            TextView tvInterimButton = ViewBindings.findChildViewById(rootView, id);
            if (tvInterimButton == null) {
                break missingId;
            }

            id = R.id.tvInterimGoodNews;
            TextView tvInterimGoodNews = ViewBindings.findChildViewById(rootView, id);
            if (tvInterimGoodNews == null) {
                break missingId;
            }

            // This lookup returns a RelativeLayout, matching the field type rather than the tv
            // prefix in the ID name.
            id = R.id.tvInterimRl;
            RelativeLayout tvInterimRl = ViewBindings.findChildViewById(rootView, id);
            if (tvInterimRl == null) {
                break missingId;
            }

            id = R.id.tvSpinnerDefault;
            TextView tvSpinnerDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvSpinnerDefault == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed. The cast requires the inflated root
            // to be a CoordinatorLayout, or a ClassCastException is thrown.
            return new FragmentInterimBinding((CoordinatorLayout) rootView, animInterim, fillProgress,
                    ivImageDropDown, llBackground, spinnerInterim, svScroll, tvBody, tvHeader,
                    tvInterimBody, tvInterimButton, tvInterimGoodNews, tvInterimRl, tvSpinnerDefault);
        }
        // Uses the ID left in id by the break and turns it into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
