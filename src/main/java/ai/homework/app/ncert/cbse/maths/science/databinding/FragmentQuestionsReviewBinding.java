/*
 * Wraps the questions review layout in one object that holds its ten child views beside the root.
 * inflate creates the view tree and hands its root to bind. bind checks each view in declaration
 * order and builds the binding only when all ten exist; otherwise it throws a NullPointerException
 * naming the first id not found. Callers use the public fields for content and getRoot for the
 * ConstraintLayout to attach or display.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentQuestionsReviewBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot with the narrower ConstraintLayout type so callers
     * need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView5;

    @NonNull
    public final ConstraintLayout constraintLayout10;

    @NonNull
    public final Guideline guideline10;

    @NonNull
    public final ImageView ivReviewQuestions;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView textView19;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView tvDivider;

    /**
     * Private, so the only way to obtain an instance is bind, which guarantees that every argument
     * was found.
     */
    private FragmentQuestionsReviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView5, @NonNull ConstraintLayout constraintLayout10,
            @NonNull Guideline guideline10, @NonNull ImageView ivReviewQuestions,
            @NonNull TextView textView15, @NonNull TextView textView16,
            @NonNull TextView textView18, @NonNull TextView textView19,
            @NonNull TextView textView20, @NonNull TextView tvDivider) {
        this.rootView = rootView;
        this.cardView5 = cardView5;
        this.constraintLayout10 = constraintLayout10;
        this.guideline10 = guideline10;
        this.ivReviewQuestions = ivReviewQuestions;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.tvDivider = tvDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionsReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent. The returned root is detached, and its layout_ attributes get
        // params only when a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionsReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from returning parent, so the value handed to bind is always
        // the layout root; parent only shapes the layout params.
        View root = inflater.inflate(R.layout.fragment_questions_review, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionsReviewBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the first missing view can be reported by name.
        int id;
        // Every lookup writes id before searching, so a break from any null check leaves id naming
        // exactly the view that failed.
        missingId: {
            id = R.id.cardView5;
            CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
            if (cardView5 == null) {
                break missingId;
            }

            id = R.id.constraintLayout10;
            ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout10 == null) {
                break missingId;
            }

            id = R.id.guideline10;
            Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
            if (guideline10 == null) {
                break missingId;
            }

            id = R.id.ivReviewQuestions;
            ImageView ivReviewQuestions = ViewBindings.findChildViewById(rootView, id);
            if (ivReviewQuestions == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.textView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.textView18;
            TextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.textView19;
            TextView textView19 = ViewBindings.findChildViewById(rootView, id);
            if (textView19 == null) {
                break missingId;
            }

            id = R.id.textView20;
            TextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            id = R.id.tvDivider;
            TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
            if (tvDivider == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // after all ten lookups have succeeded.
            return new FragmentQuestionsReviewBinding((ConstraintLayout) rootView, cardView5,
                    constraintLayout10, guideline10, ivReviewQuestions, textView15, textView16,
                    textView18, textView19, textView20, tvDivider);
        }
        // For example, if textView18 and tvDivider are both missing, the lookups stop at
        // textView18, so only textView18's resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
