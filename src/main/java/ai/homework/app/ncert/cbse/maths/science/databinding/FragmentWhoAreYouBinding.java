/*
 * Gives typed access to the fragment_who_are_you layout: a ConstraintLayout root with fourteen
 * required children, among them three Guideline views and four views held as plain View. inflate
 * creates the tree and passes it to bind, which looks up each child by id and throws at the first
 * one missing. Otherwise bind builds the binding through the private constructor. A returned
 * binding therefore has every field set, and getRoot gives back the root that bind received.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWhoAreYouBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnContinue;

    /**
     * containerGuideline and containerPhoneGuideline are required like every other child. bind
     * throws if either is absent from the layout, even if no code reads it.
     */
    @NonNull
    public final Guideline containerGuideline;

    @NonNull
    public final Guideline containerPhoneGuideline;

    /**
     * dotFour, dotOne, dotThree and dotTwo are held as plain View, so bind applies no cast to them
     * and accepts any view class under those ids. Code using them gets only the View API.
     */
    @NonNull
    public final View dotFour;

    @NonNull
    public final View dotOne;

    @NonNull
    public final View dotThree;

    @NonNull
    public final View dotTwo;

    /**
     * Filled from the id guideline_header; the field name is the camel-case form, so the
     * underscored spelling is the one to search for in the layout.
     */
    @NonNull
    public final Guideline guidelineHeader;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AspectImageView ivUserTypeImage;

    @NonNull
    public final TextView tvProfileType;

    @NonNull
    public final TextView tvWhoAreYou;

    @NonNull
    public final TextView tvWhoAreYouText;

    @NonNull
    public final TextView tvYourDesignationText;

    /**
     * Only bind calls this, after each view passed its null check. The fields are final and never
     * reassigned afterwards.
     */
    private FragmentWhoAreYouBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue, @NonNull Guideline containerGuideline, @NonNull Guideline containerPhoneGuideline, @NonNull View dotFour, @NonNull View dotOne, @NonNull View dotThree, @NonNull View dotTwo, @NonNull Guideline guidelineHeader, @NonNull AppCompatImageView ivBack, @NonNull AspectImageView ivUserTypeImage, @NonNull TextView tvProfileType, @NonNull TextView tvWhoAreYou, @NonNull TextView tvWhoAreYouText, @NonNull TextView tvYourDesignationText) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.containerGuideline = containerGuideline;
        this.containerPhoneGuideline = containerPhoneGuideline;
        this.dotFour = dotFour;
        this.dotOne = dotOne;
        this.dotThree = dotThree;
        this.dotTwo = dotTwo;
        this.guidelineHeader = guidelineHeader;
        this.ivBack = ivBack;
        this.ivUserTypeImage = ivUserTypeImage;
        this.tvProfileType = tvProfileType;
        this.tvWhoAreYou = tvWhoAreYou;
        this.tvWhoAreYouText = tvWhoAreYouText;
        this.tvYourDesignationText = tvYourDesignationText;
    }

    /**
     * Returns the same root object bind received; through inflate this is the freshly inflated
     * layout root.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent. With a null root, LayoutInflater cannot build layout params for the
     * root, so the root's layout_ attributes from the XML are dropped.
     */
    @NonNull
    public static FragmentWhoAreYouBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true needs a non-null viewGroup, because addView is called on it without a
     * check. If bind then throws, the inflated view remains attached.
     */
    @NonNull
    public static FragmentWhoAreYouBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup with false builds the root's layout params from that parent
        // without adding it, leaving the add to the step below.
        View inflate = layoutInflater.inflate(R.layout.fragment_who_are_you, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Binds an existing view tree, checking the fourteen ids one after another in a fixed order.
     * The first one not found stops the search.
     */
    @NonNull
    public static FragmentWhoAreYouBinding bind(@NonNull View view) {
        // id always holds the id being tried, so the throw below names the first missing child.
        // For example, if btnContinue, both container guidelines and dotFour exist but dotOne is
        // missing, the message names dotOne and lookups from dotThree onward never run.
        int id = R.id.btnContinue;
        Button btnContinue = (Button) ViewBindings.findChildViewById(view, R.id.btnContinue);
        if (btnContinue != null) {
            id = R.id.containerGuideline;
            Guideline containerGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.containerGuideline);
            if (containerGuideline != null) {
                id = R.id.containerPhoneGuideline;
                Guideline containerPhoneGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.containerPhoneGuideline);
                if (containerPhoneGuideline != null) {
                    id = R.id.dotFour;
                    // No cast here because findChildViewById already returns View, so the only
                    // check on the dot views is that they exist.
                    View dotFour = ViewBindings.findChildViewById(view, R.id.dotFour);
                    if (dotFour != null) {
                        id = R.id.dotOne;
                        View dotOne = ViewBindings.findChildViewById(view, R.id.dotOne);
                        if (dotOne != null) {
                            id = R.id.dotThree;
                            View dotThree = ViewBindings.findChildViewById(view, R.id.dotThree);
                            if (dotThree != null) {
                                id = R.id.dotTwo;
                                View dotTwo = ViewBindings.findChildViewById(view, R.id.dotTwo);
                                if (dotTwo != null) {
                                    id = R.id.guideline_header;
                                    Guideline guidelineHeader = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_header);
                                    if (guidelineHeader != null) {
                                        id = R.id.ivBack;
                                        // The cast is not guarded: a view under this id that is
                                        // not an AppCompatImageView throws ClassCastException
                                        // rather than reaching the missing-view message.
                                        AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
                                        if (ivBack != null) {
                                            id = R.id.ivUserTypeImage;
                                            AspectImageView ivUserTypeImage = (AspectImageView) ViewBindings.findChildViewById(view, R.id.ivUserTypeImage);
                                            if (ivUserTypeImage != null) {
                                                id = R.id.tvProfileType;
                                                TextView tvProfileType = (TextView) ViewBindings.findChildViewById(view, R.id.tvProfileType);
                                                if (tvProfileType != null) {
                                                    id = R.id.tvWhoAreYou;
                                                    TextView tvWhoAreYou = (TextView) ViewBindings.findChildViewById(view, R.id.tvWhoAreYou);
                                                    if (tvWhoAreYou != null) {
                                                        id = R.id.tvWhoAreYouText;
                                                        TextView tvWhoAreYouText = (TextView) ViewBindings.findChildViewById(view, R.id.tvWhoAreYouText);
                                                        if (tvWhoAreYouText != null) {
                                                            id = R.id.tvYourDesignationText;
                                                            TextView tvYourDesignationText = (TextView) ViewBindings.findChildViewById(view, R.id.tvYourDesignationText);
                                                            if (tvYourDesignationText != null) {
                                                                // Reached only after all fourteen lookups succeeded.
                                                                // The cast of the root to ConstraintLayout throws
                                                                // ClassCastException if the layout root is another
                                                                // class.
                                                                return new FragmentWhoAreYouBinding((ConstraintLayout) view, btnContinue, containerGuideline, containerPhoneGuideline, dotFour, dotOne, dotThree, dotTwo, guidelineHeader, ivBack, ivUserTypeImage, tvProfileType, tvWhoAreYou, tvWhoAreYouText, tvYourDesignationText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName supplies the full resource name of the failing id for the message; no
        // lookup after the failing one was attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
