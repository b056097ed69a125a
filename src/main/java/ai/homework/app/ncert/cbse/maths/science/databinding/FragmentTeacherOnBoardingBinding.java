/*
 * Ties the fragment_teacher_on_boarding layout to typed references for its 20 child views and its
 * root ConstraintLayout. Callers either inflate the layout with one of the two inflate overloads
 * or pass an existing view tree to bind. Both paths end in bind, which looks up each child by ID
 * in a fixed order and only then calls the private constructor. An instance holds nothing but
 * these final references, so it stays tied to the one view tree it was built from. A missing child
 * stops binding with a NullPointerException that names that child's resource.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTeacherOnBoardingBinding implements ViewBinding {
	/**
	 * The layout's top-level view, kept private and exposed only through getRoot; bind fills it by
	 * casting the view it was given to ConstraintLayout.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Every public field is final and set once by the constructor, and bind passes only lookups it
	 * has checked for null, so no field is null once an instance exists.
	 */
	@NonNull
	public final Button btnNext;

	@NonNull
	public final ConstraintLayout clCity;

	@NonNull
	public final ConstraintLayout constraintLayout4;

	@NonNull
	public final Guideline containerGuideline;

	@NonNull
	public final Guideline containerPhoneGuideline;

	@NonNull
	public final View dotFour;

	@NonNull
	public final View dotOne;

	@NonNull
	public final View dotThree;

	@NonNull
	public final View dotTwo;

	@NonNull
	public final EditText edYourCity;

	@NonNull
	public final Guideline guidelineHeader;

	@NonNull
	public final ImageView imageView4;

	@NonNull
	public final AppCompatImageView ivBack;

	@NonNull
	public final AspectImageView ivUserTypeImage;

	@NonNull
	public final TextView tvErrorViewCity;

	@NonNull
	public final TextView tvProfileType;

	@NonNull
	public final TextView tvSchoolName;

	@NonNull
	public final TextView tvTeacherIntro;

	@NonNull
	public final TextView tvYourCity;

	@NonNull
	public final TextView tvYourName;

	/**
	 * Private so that instances come only from bind, after every argument has been checked; the
	 * parameter order must match the argument list in bind exactly.
	 */
	private FragmentTeacherOnBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
			@NonNull ConstraintLayout clCity, @NonNull ConstraintLayout constraintLayout4,
			@NonNull Guideline containerGuideline, @NonNull Guideline containerPhoneGuideline, @NonNull View dotFour,
			@NonNull View dotOne, @NonNull View dotThree, @NonNull View dotTwo, @NonNull EditText edYourCity,
			@NonNull Guideline guidelineHeader, @NonNull ImageView imageView4, @NonNull AppCompatImageView ivBack,
			@NonNull AspectImageView ivUserTypeImage, @NonNull TextView tvErrorViewCity, @NonNull TextView tvProfileType,
			@NonNull TextView tvSchoolName, @NonNull TextView tvTeacherIntro, @NonNull TextView tvYourCity,
			@NonNull TextView tvYourName) {
		this.rootView = rootView;
		this.btnNext = btnNext;
		this.clCity = clCity;
		this.constraintLayout4 = constraintLayout4;
		this.containerGuideline = containerGuideline;
		this.containerPhoneGuideline = containerPhoneGuideline;
		this.dotFour = dotFour;
		this.dotOne = dotOne;
		this.dotThree = dotThree;
		this.dotTwo = dotTwo;
		this.edYourCity = edYourCity;
		this.guidelineHeader = guidelineHeader;
		this.imageView4 = imageView4;
		this.ivBack = ivBack;
		this.ivUserTypeImage = ivUserTypeImage;
		this.tvErrorViewCity = tvErrorViewCity;
		this.tvProfileType = tvProfileType;
		this.tvSchoolName = tvSchoolName;
		this.tvTeacherIntro = tvTeacherIntro;
		this.tvYourCity = tvYourCity;
		this.tvYourName = tvYourName;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		// Returns the same view object that bind received, not a copy, so it is the view to attach
		// or hand back as content.
		return rootView;
	}

	@NonNull
	public static FragmentTeacherOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent the inflater has no parent to build the root's layout parameters
		// from, so layout_ attributes on the XML root are not applied, and the result is attached
		// nowhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTeacherOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here, even when a parent is given: the parent only supplies
		// layout parameters, and inflate therefore returns the layout's own root rather than the
		// parent, which is what bind needs.
		View root = inflater.inflate(R.layout.fragment_teacher_on_boarding, parent, false);
		if (attachToParent) {
			// Adds the inflated root as the last child of parent; this is the only place
			// attachment happens.
			parent.addView(root);
		}
		// Binding runs after attaching, so if a view is missing the exception is thrown with the
		// root already added to parent.
		return bind(root);
	}

	/**
	 * Accepts any view tree whose children carry these IDs, not only one made by inflate. Lookups
	 * run in field order, so when several views are missing only the first is reported: with both
	 * cl_city and tvYourName absent, the message names cl_city.
	 */
	@NonNull
	public static FragmentTeacherOnBoardingBinding bind(@NonNull View rootView) {
		// Leaves the block at the first missing view; its ID is then reported.
		int id;
		// id is overwritten before each lookup and never after a failed one, which lets the code
		// after the block know which lookup failed.
		missingId: {
			id = R.id.btn_next;
			// findChildViewById searches below the root, not the root itself, and returns null
			// when no view has this ID; the assignment is an unchecked cast, so a view of another
			// type with this ID fails with a ClassCastException instead.
			Button btnNext = ViewBindings.findChildViewById(rootView, id);
			if (btnNext == null) {
				break missingId;
			}

			id = R.id.cl_city;
			ConstraintLayout clCity = ViewBindings.findChildViewById(rootView, id);
			if (clCity == null) {
				break missingId;
			}

			id = R.id.constraintLayout4;
			ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
			if (constraintLayout4 == null) {
				break missingId;
			}

			id = R.id.containerGuideline;
			Guideline containerGuideline = ViewBindings.findChildViewById(rootView, id);
			if (containerGuideline == null) {
				break missingId;
			}

			id = R.id.containerPhoneGuideline;
			Guideline containerPhoneGuideline = ViewBindings.findChildViewById(rootView, id);
			if (containerPhoneGuideline == null) {
				break missingId;
			}

			id = R.id.dotFour;
			View dotFour = ViewBindings.findChildViewById(rootView, id);
			if (dotFour == null) {
				break missingId;
			}

			id = R.id.dotOne;
			View dotOne = ViewBindings.findChildViewById(rootView, id);
			if (dotOne == null) {
				break missingId;
			}

			id = R.id.dotThree;
			View dotThree = ViewBindings.findChildViewById(rootView, id);
			if (dotThree == null) {
				break missingId;
			}

			id = R.id.dotTwo;
			View dotTwo = ViewBindings.findChildViewById(rootView, id);
			if (dotTwo == null) {
				break missingId;
			}

			id = R.id.edYourCity;
			EditText edYourCity = ViewBindings.findChildViewById(rootView, id);
			if (edYourCity == null) {
				break missingId;
			}

			id = R.id.guideline_header;
			Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
			if (guidelineHeader == null) {
				break missingId;
			}

			id = R.id.imageView4;
			ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
			if (imageView4 == null) {
				break missingId;
			}

			id = R.id.ivBack;
			AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
			if (ivBack == null) {
				break missingId;
			}

			id = R.id.ivUserTypeImage;
			AspectImageView ivUserTypeImage = ViewBindings.findChildViewById(rootView, id);
			if (ivUserTypeImage == null) {
				break missingId;
			}

			id = R.id.tvErrorViewCity;
			TextView tvErrorViewCity = ViewBindings.findChildViewById(rootView, id);
			if (tvErrorViewCity == null) {
				break missingId;
			}

			id = R.id.tvProfileType;
			TextView tvProfileType = ViewBindings.findChildViewById(rootView, id);
			if (tvProfileType == null) {
				break missingId;
			}

			id = R.id.tvSchoolName;
			TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
			if (tvSchoolName == null) {
				break missingId;
			}

			id = R.id.tvTeacherIntro;
			TextView tvTeacherIntro = ViewBindings.findChildViewById(rootView, id);
			if (tvTeacherIntro == null) {
				break missingId;
			}

			id = R.id.tvYourCity;
			TextView tvYourCity = ViewBindings.findChildViewById(rootView, id);
			if (tvYourCity == null) {
				break missingId;
			}

			id = R.id.tvYourName;
			TextView tvYourName = ViewBindings.findChildViewById(rootView, id);
			if (tvYourName == null) {
				break missingId;
			}

			// Reached only when all 20 lookups succeeded; the cast needs the root itself to be a
			// ConstraintLayout, otherwise a ClassCastException is thrown instead of the
			// missing-view error.
			return new FragmentTeacherOnBoardingBinding((ConstraintLayout) rootView, btnNext, clCity, constraintLayout4,
					containerGuideline, containerPhoneGuideline, dotFour, dotOne, dotThree, dotTwo, edYourCity,
					guidelineHeader, imageView4, ivBack, ivUserTypeImage, tvErrorViewCity, tvProfileType, tvSchoolName,
					tvTeacherIntro, tvYourCity, tvYourName);
		}
		// Turns the numeric ID into its full resource name in package:type/entry form, so the
		// message ends in id/btn_next when the button is absent.
		String missingId = rootView.getResources().getResourceName(id);
		// NullPointerException is unchecked, so neither bind nor either inflate overload declares
		// it, and callers are not made to handle it.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
