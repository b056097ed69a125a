/*
 * Holds typed references to the views of the question details layout, so fragment code reads
 * fields instead of searching the tree. inflate turns the layout into a view tree and passes its
 * root to bind. bind looks up twelve views by id in a fixed order and stores them with the root in
 * a single object whose fields cannot be reassigned. getRoot returns the ConstraintLayout to
 * display. If any of the twelve views is absent, bind throws a NullPointerException naming the
 * first missing id, so a layout edit that drops or renames one of these ids fails at bind time
 * rather than later.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class FragmentQuestionsDetailsBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout11;

    @NonNull
    public final Guideline guideline13;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llQuestionText;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final AppCompatRadioButton radioMcq;

    @NonNull
    public final AppCompatRadioButton radioSub;

    @NonNull
    public final RecyclerView rvTags;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvAddRemove;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so instances come only from bind after every argument has been checked non-null.
     */
    private FragmentQuestionsDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout11, @NonNull Guideline guideline13,
            @NonNull ImageView ivClose, @NonNull LinearLayout llQuestionText,
            @NonNull NestedScrollView nestedScrollView, @NonNull RadioGroup radioGroup,
            @NonNull AppCompatRadioButton radioMcq, @NonNull AppCompatRadioButton radioSub,
            @NonNull RecyclerView rvTags, @NonNull TabLayout tabLayout,
            @NonNull TextView tvAddRemove, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.constraintLayout11 = constraintLayout11;
        this.guideline13 = guideline13;
        this.ivClose = ivClose;
        this.llQuestionText = llQuestionText;
        this.nestedScrollView = nestedScrollView;
        this.radioGroup = radioGroup;
        this.radioMcq = radioMcq;
        this.radioSub = radioSub;
        this.rvTags = rvTags;
        this.tabLayout = tabLayout;
        this.tvAddRemove = tvAddRemove;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and its layout_ attributes are not turned into
        // layout params until a caller adds getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded, so inflate returns the layout root instead of parent.
        // parent is used only to build layout params, and the attach step happens just below.
        View root = inflater.inflate(R.layout.fragment_questions_details, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent; null here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionsDetailsBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the first missing view can be reported by name.
        int id;
        // The labeled block gives every failed lookup a single exit. break skips the return and
        // falls through to the error path with id still set to the failing lookup.
        missingId: {
            id = R.id.constraintLayout11;
            ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout11 == null) {
                break missingId;
            }

            id = R.id.guideline13;
            Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
            if (guideline13 == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.llQuestionText;
            LinearLayout llQuestionText = ViewBindings.findChildViewById(rootView, id);
            if (llQuestionText == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            // The resource is named radio_group while the field is radioGroup, so a rename of this
            // id in the layout must be matched in this lookup, not in the field name.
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

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvAddRemove;
            TextView tvAddRemove = ViewBindings.findChildViewById(rootView, id);
            if (tvAddRemove == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new FragmentQuestionsDetailsBinding((ConstraintLayout) rootView,
                    constraintLayout11, guideline13, ivClose, llQuestionText, nestedScrollView,
                    radioGroup, radioMcq, radioSub, rvTags, tabLayout, tvAddRemove, viewPager);
        }
        // Only the first missing view in lookup order is reported. If guideline13 and viewPager
        // are both absent, the message names guideline13's resource, in the package:type/entry
        // form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
