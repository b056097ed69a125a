/*
 * Gives typed access to the fragment_verify_progress layout. Its ConstraintLayout root holds eight
 * required children: four Guideline views, an AspectImageView, a ProgressBar and two TextViews.
 * inflate creates the tree and passes it to bind, which finds each child by id in a fixed order
 * and throws at the first one missing. Otherwise bind builds the binding through the private
 * constructor, so a returned binding has every field set.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVerifyProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guidelines are bound like any other child and all four are required. Removing one from the
     * layout makes bind throw, even if no code reads that field.
     */
    @NonNull
    public final Guideline horizontalProgressGuideline;

    @NonNull
    public final AspectImageView ivVerifyProgress;

    @NonNull
    public final ProgressBar progressBarHorizontal;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final Guideline verifyGuideline;

    @NonNull
    public final Guideline verticalProgressEndGuideline;

    @NonNull
    public final Guideline verticalProgressStartGuideline;

    /**
     * Only bind calls this, after checking each view for null, so the fields can be treated as
     * never null.
     */
    private FragmentVerifyProgressBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline horizontalProgressGuideline, @NonNull AspectImageView ivVerifyProgress, @NonNull ProgressBar progressBarHorizontal, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull Guideline verifyGuideline, @NonNull Guideline verticalProgressEndGuideline, @NonNull Guideline verticalProgressStartGuideline) {
        this.rootView = rootView;
        this.horizontalProgressGuideline = horizontalProgressGuideline;
        this.ivVerifyProgress = ivVerifyProgress;
        this.progressBarHorizontal = progressBarHorizontal;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.verifyGuideline = verifyGuideline;
        this.verticalProgressEndGuideline = verticalProgressEndGuideline;
        this.verticalProgressStartGuideline = verticalProgressStartGuideline;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentVerifyProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true with a null viewGroup makes the addView call throw NullPointerException.
     * When a parent is given, the root gets layout params built from it before it is added.
     */
    @NonNull
    public static FragmentVerifyProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_verify_progress, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // If bind throws here after the view was attached, the inflated view remains a child of
        // viewGroup.
        return bind(inflate);
    }

    @NonNull
    public static FragmentVerifyProgressBinding bind(@NonNull View view) {
        // Writing id before each lookup lets the throw below name the failing child. For example,
        // if only textView7 is missing, the first four lookups succeed and the message names
        // textView7's resource.
        int id = R.id.horizontalProgressGuideline;
        Guideline horizontalProgressGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.horizontalProgressGuideline);
        if (horizontalProgressGuideline != null) {
            id = R.id.ivVerifyProgress;
            AspectImageView ivVerifyProgress = (AspectImageView) ViewBindings.findChildViewById(view, R.id.ivVerifyProgress);
            if (ivVerifyProgress != null) {
                id = R.id.progressBarHorizontal;
                ProgressBar progressBarHorizontal = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBarHorizontal);
                if (progressBarHorizontal != null) {
                    id = R.id.textView6;
                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.textView6);
                    if (textView6 != null) {
                        id = R.id.textView7;
                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.textView7);
                        if (textView7 != null) {
                            id = R.id.verifyGuideline;
                            Guideline verifyGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.verifyGuideline);
                            if (verifyGuideline != null) {
                                id = R.id.verticalProgressEndGuideline;
                                Guideline verticalProgressEndGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.verticalProgressEndGuideline);
                                if (verticalProgressEndGuideline != null) {
                                    id = R.id.verticalProgressStartGuideline;
                                    Guideline verticalProgressStartGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.verticalProgressStartGuideline);
                                    if (verticalProgressStartGuideline != null) {
                                        // The root is cast to ConstraintLayout only after all
                                        // eight children were found. A root of another type
                                        // therefore throws ClassCastException at this point rather
                                        // than earlier.
                                        return new FragmentVerifyProgressBinding((ConstraintLayout) view, horizontalProgressGuideline, ivVerifyProgress, progressBarHorizontal, textView6, textView7, verifyGuideline, verticalProgressEndGuideline, verticalProgressStartGuideline);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing id is reported; the lookups after it never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
