/*
 * Links the fragment_teacher_school_details layout to typed references for its 26 child views and
 * its root ConstraintLayout. Both inflate overloads create the view tree and pass it to bind, and
 * bind can also be called on a tree that already exists. bind looks up each child by ID in one
 * fixed order and builds an instance only when every lookup finds a view. Otherwise it throws a
 * NullPointerException naming the first ID it could not find. Nothing is cached or shared between
 * instances; each holds only final references into one view tree.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTeacherSchoolDetailsBinding implements ViewBinding {
	/**
	 * Private root that bind casts to ConstraintLayout and that getRoot returns unchanged.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * The fields below are final, public and assigned once in the constructor; because bind checks
	 * each lookup for null first, none of them holds null.
	 */
	@NonNull
	public final Button btnContinue;

	@NonNull
	public final ConstraintLayout clCourse;

	/**
	 * Guideline is a ConstraintLayout helper that positions other views and draws nothing, but it
	 * is bound and required here like any other child, so removing one from the layout makes
	 * binding fail.
	 */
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
	public final TextView errorViewBoard;

	@NonNull
	public final TextView errorViewMedium;

	@NonNull
	public final Guideline guideLineMedium;

	@NonNull
	public final Guideline guidelineHeader;

	@NonNull
	public final Guideline guidelineStudents;

	@NonNull
	public final AppCompatImageView ivBack;

	@NonNull
	public final AspectImageView ivUserTypeImage;

	@NonNull
	public final TextView tvAboutSchool;

	/**
	 * tvCbse, tvIcse and tvState are typed as AppCompatTextView, not TextView, so callers get that
	 * subclass without a cast, and bind fails with a ClassCastException if the layout gives one of
	 * these IDs a plain TextView.
	 */
	@NonNull
	public final AppCompatTextView tvCbse;

	@NonNull
	public final TextView tvCourseMedium;

	@NonNull
	public final AppCompatTextView tvIcse;

	@NonNull
	public final TextView tvMediumSpinner;

	@NonNull
	public final TextView tvNoOfStudents;

	@NonNull
	public final TextView tvNumberOfStudentsText;

	@NonNull
	public final TextView tvProfileType;

	@NonNull
	public final AppCompatTextView tvState;

	@NonNull
	public final TextView tvStrengthError;

	@NonNull
	public final TextView tvYourName;

	/**
	 * Only bind calls this constructor, passing 27 references in the exact order of these
	 * parameters; adding a view means changing the fields, this list, bind's lookup and bind's
	 * call together.
	 */
	private FragmentTeacherSchoolDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
			@NonNull ConstraintLayout clCourse, @NonNull Guideline containerGuideline,
			@NonNull Guideline containerPhoneGuideline, @NonNull View dotFour, @NonNull View dotOne,
			@NonNull View dotThree, @NonNull View dotTwo, @NonNull TextView errorViewBoard,
			@NonNull TextView errorViewMedium, @NonNull Guideline guideLineMedium, @NonNull Guideline guidelineHeader,
			@NonNull Guideline guidelineStudents, @NonNull AppCompatImageView ivBack,
			@NonNull AspectImageView ivUserTypeImage, @NonNull TextView tvAboutSchool, @NonNull AppCompatTextView tvCbse,
			@NonNull TextView tvCourseMedium, @NonNull AppCompatTextView tvIcse, @NonNull TextView tvMediumSpinner,
			@NonNull TextView tvNoOfStudents, @NonNull TextView tvNumberOfStudentsText,
			@NonNull TextView tvProfileType, @NonNull AppCompatTextView tvState, @NonNull TextView tvStrengthError,
			@NonNull TextView tvYourName) {
		this.rootView = rootView;
		this.btnContinue = btnContinue;
		this.clCourse = clCourse;
		this.containerGuideline = containerGuideline;
		this.containerPhoneGuideline = containerPhoneGuideline;
		this.dotFour = dotFour;
		this.dotOne = dotOne;
		this.dotThree = dotThree;
		this.dotTwo = dotTwo;
		this.errorViewBoard = errorViewBoard;
		this.errorViewMedium = errorViewMedium;
		this.guideLineMedium = guideLineMedium;
		this.guidelineHeader = guidelineHeader;
		this.guidelineStudents = guidelineStudents;
		this.ivBack = ivBack;
		this.ivUserTypeImage = ivUserTypeImage;
		this.tvAboutSchool = tvAboutSchool;
		this.tvCbse = tvCbse;
		this.tvCourseMedium = tvCourseMedium;
		this.tvIcse = tvIcse;
		this.tvMediumSpinner = tvMediumSpinner;
		this.tvNoOfStudents = tvNoOfStudents;
		this.tvNumberOfStudentsText = tvNumberOfStudentsText;
		this.tvProfileType = tvProfileType;
		this.tvState = tvState;
		this.tvStrengthError = tvStrengthError;
		this.tvYourName = tvYourName;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		// Always the view passed to bind, so it equals the root that inflate created.
		return rootView;
	}

	@NonNull
	public static FragmentTeacherSchoolDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with no parent and no attaching; the root's layout_ attributes are then not
		// turned into layout parameters.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTeacherSchoolDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is passed as false so the returned view is the layout root, not parent;
		// parent is used only to build the root's layout parameters.
		View root = inflater.inflate(R.layout.fragment_teacher_school_details, parent, false);
		if (attachToParent) {
			// Attachment is done here by hand, adding the root at the end of parent's children,
			// only when attachToParent is true.
			parent.addView(root);
		}
		// Runs after any attaching, so a missing view is reported with the root already placed in
		// parent.
		return bind(root);
	}

	/**
	 * Checks the 26 IDs in field order, so when several are absent the exception names only the
	 * earliest, e.g. btn_continue ahead of tvYourName.
	 */
	@NonNull
	public static FragmentTeacherSchoolDetailsBinding bind(@NonNull View rootView) {
		// Leaves the block at the first missing view; its ID is then reported.
		int id;
		// Each assignment to id happens before its lookup, so after a break id still holds the ID
		// that returned no view.
		missingId: {
			// Layout IDs may use underscores, as btn_continue and guideline_header do, while the
			// matching fields use camel case; renaming an ID in the layout changes the R.id
			// constant used here.
			id = R.id.btn_continue;
			// findChildViewById searches the descendants of rootView and yields null when the ID
			// is absent; the result's type is not checked before assignment, so a mismatched view
			// type throws a ClassCastException.
			Button btnContinue = ViewBindings.findChildViewById(rootView, id);
			if (btnContinue == null) {
				break missingId;
			}

			id = R.id.clCourse;
			ConstraintLayout clCourse = ViewBindings.findChildViewById(rootView, id);
			if (clCourse == null) {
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

			id = R.id.errorViewBoard;
			TextView errorViewBoard = ViewBindings.findChildViewById(rootView, id);
			if (errorViewBoard == null) {
				break missingId;
			}

			id = R.id.errorViewMedium;
			TextView errorViewMedium = ViewBindings.findChildViewById(rootView, id);
			if (errorViewMedium == null) {
				break missingId;
			}

			id = R.id.guideLineMedium;
			Guideline guideLineMedium = ViewBindings.findChildViewById(rootView, id);
			if (guideLineMedium == null) {
				break missingId;
			}

			id = R.id.guideline_header;
			Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
			if (guidelineHeader == null) {
				break missingId;
			}

			id = R.id.guidelineStudents;
			Guideline guidelineStudents = ViewBindings.findChildViewById(rootView, id);
			if (guidelineStudents == null) {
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

			id = R.id.tvAboutSchool;
			TextView tvAboutSchool = ViewBindings.findChildViewById(rootView, id);
			if (tvAboutSchool == null) {
				break missingId;
			}

			id = R.id.tvCbse;
			AppCompatTextView tvCbse = ViewBindings.findChildViewById(rootView, id);
			if (tvCbse == null) {
				break missingId;
			}

			id = R.id.tvCourseMedium;
			TextView tvCourseMedium = ViewBindings.findChildViewById(rootView, id);
			if (tvCourseMedium == null) {
				break missingId;
			}

			id = R.id.tvIcse;
			AppCompatTextView tvIcse = ViewBindings.findChildViewById(rootView, id);
			if (tvIcse == null) {
				break missingId;
			}

			id = R.id.tvMediumSpinner;
			TextView tvMediumSpinner = ViewBindings.findChildViewById(rootView, id);
			if (tvMediumSpinner == null) {
				break missingId;
			}

			id = R.id.tvNoOfStudents;
			TextView tvNoOfStudents = ViewBindings.findChildViewById(rootView, id);
			if (tvNoOfStudents == null) {
				break missingId;
			}

			id = R.id.tvNumberOfStudentsText;
			TextView tvNumberOfStudentsText = ViewBindings.findChildViewById(rootView, id);
			if (tvNumberOfStudentsText == null) {
				break missingId;
			}

			id = R.id.tvProfileType;
			TextView tvProfileType = ViewBindings.findChildViewById(rootView, id);
			if (tvProfileType == null) {
				break missingId;
			}

			id = R.id.tvState;
			AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
			if (tvState == null) {
				break missingId;
			}

			id = R.id.tvStrengthError;
			TextView tvStrengthError = ViewBindings.findChildViewById(rootView, id);
			if (tvStrengthError == null) {
				break missingId;
			}

			id = R.id.tvYourName;
			TextView tvYourName = ViewBindings.findChildViewById(rootView, id);
			if (tvYourName == null) {
				break missingId;
			}

			// Reached only after all 26 lookups returned a view; rootView itself must be a
			// ConstraintLayout or the cast throws.
			return new FragmentTeacherSchoolDetailsBinding((ConstraintLayout) rootView, btnContinue, clCourse,
					containerGuideline, containerPhoneGuideline, dotFour, dotOne, dotThree, dotTwo, errorViewBoard,
					errorViewMedium, guideLineMedium, guidelineHeader, guidelineStudents, ivBack, ivUserTypeImage,
					tvAboutSchool, tvCbse, tvCourseMedium, tvIcse, tvMediumSpinner, tvNoOfStudents,
					tvNumberOfStudentsText, tvProfileType, tvState, tvStrengthError, tvYourName);
		}
		// Converts the failed ID to its resource name, such as one ending in id/tvState, so the
		// message is readable.
		String missingId = rootView.getResources().getResourceName(id);
		// The message joins a fixed prefix with that name; the exception is unchecked, so callers
		// of bind and inflate need not declare it.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
