/*
 * Binds the rv_item_questions layout: a CardView root holding thirteen typed children, namely
 * three plain divider views, a Guideline, a LinearLayout, a RadioGroup, two AppCompatRadioButtons,
 * a RecyclerView and four TextViews. The inflate overloads create the tree and pass its root to
 * bind, which resolves the thirteen ids in declaration order and stops at the first absent one.
 * Only a fully resolved tree produces an instance, so every public field is non-null for the
 * binding's lifetime. The fields are final and the binding holds no other state.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RvItemQuestionsBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The three divider fields are typed as plain View, so only View methods such as visibility
     * and background are available without a cast.
     */
    @NonNull
    public final View dividerAboveChoice;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerMiddle;

    /**
     * A Guideline is an ordinary View in the tree, so it must be present in the layout like any
     * other child or bind fails.
     */
    @NonNull
    public final Guideline guideline13;

    @NonNull
    public final LinearLayout llQuestionText;

    /**
     * Bound from R.id.radio_group, the only field here whose name differs from its resource id.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final AppCompatRadioButton radioMcq;

    @NonNull
    public final AppCompatRadioButton radioSub;

    @NonNull
    public final RecyclerView rvTags;

    @NonNull
    public final TextView tvAddRemove;

    @NonNull
    public final TextView tvChoices;

    @NonNull
    public final TextView tvQuestionNumber;

    @NonNull
    public final TextView tvSolutions;

    private RvItemQuestionsBinding(@NonNull CardView rootView, @NonNull View dividerAboveChoice,
            @NonNull View dividerBottom, @NonNull View dividerMiddle, @NonNull Guideline guideline13,
            @NonNull LinearLayout llQuestionText, @NonNull RadioGroup radioGroup,
            @NonNull AppCompatRadioButton radioMcq, @NonNull AppCompatRadioButton radioSub,
            @NonNull RecyclerView rvTags, @NonNull TextView tvAddRemove, @NonNull TextView tvChoices,
            @NonNull TextView tvQuestionNumber, @NonNull TextView tvSolutions) {
        this.rootView = rootView;
        this.dividerAboveChoice = dividerAboveChoice;
        this.dividerBottom = dividerBottom;
        this.dividerMiddle = dividerMiddle;
        this.guideline13 = guideline13;
        this.llQuestionText = llQuestionText;
        this.radioGroup = radioGroup;
        this.radioMcq = radioMcq;
        this.radioSub = radioSub;
        this.rvTags = rvTags;
        this.tvAddRemove = tvAddRemove;
        this.tvChoices = tvChoices;
        this.tvQuestionNumber = tvQuestionNumber;
        this.tvSolutions = tvSolutions;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RvItemQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached row: with a null parent, the CardView root's layout attributes are not resolved
        // against a container until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemQuestionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the CardView row itself;
        // with true, the inflater would return the parent, and bind would be handed the parent
        // instead.
        View root = inflater.inflate(R.layout.rv_item_questions, parent, false);
        // attachToParent true requires a non-null parent because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemQuestionsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        // Example: if rvTags is absent, the eight earlier lookups succeed, the break leaves id at
        // R.id.rvTags, and the message ends in id/rvTags; tvAddRemove and the later ids are never
        // checked.
        missingId: {
            id = R.id.dividerAboveChoice;
            View dividerAboveChoice = ViewBindings.findChildViewById(rootView, id);
            if (dividerAboveChoice == null) {
                break missingId;
            }

            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.dividerMiddle;
            View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
            if (dividerMiddle == null) {
                break missingId;
            }

            id = R.id.guideline13;
            Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
            if (guideline13 == null) {
                break missingId;
            }

            id = R.id.llQuestionText;
            LinearLayout llQuestionText = ViewBindings.findChildViewById(rootView, id);
            if (llQuestionText == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.radioMcq;
            AppCompatRadioButton radioMcq = ViewBindings.findChildViewById(rootView, id);
            if (radioMcq == null) {
                break missingId;
            }

            id = R.id.radioSub;
            AppCompatRadioButton radioSub = ViewBindings.findChildViewById(rootView, id);
            if (radioSub == null) {
                break missingId;
            }

            id = R.id.rvTags;
            RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
            if (rvTags == null) {
                break missingId;
            }

            id = R.id.tvAddRemove;
            TextView tvAddRemove = ViewBindings.findChildViewById(rootView, id);
            if (tvAddRemove == null) {
                break missingId;
            }

            id = R.id.tvChoices;
            TextView tvChoices = ViewBindings.findChildViewById(rootView, id);
            if (tvChoices == null) {
                break missingId;
            }

            id = R.id.tvQuestionNumber;
            TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionNumber == null) {
                break missingId;
            }

            id = R.id.tvSolutions;
            TextView tvSolutions = ViewBindings.findChildViewById(rootView, id);
            if (tvSolutions == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the CardView cast throws
            // ClassCastException for any other root type.
            return new RvItemQuestionsBinding((CardView) rootView, dividerAboveChoice, dividerBottom,
                    dividerMiddle, guideline13, llQuestionText, radioGroup, radioMcq, radioSub,
                    rvTags, tvAddRemove, tvChoices, tvQuestionNumber, tvSolutions);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
