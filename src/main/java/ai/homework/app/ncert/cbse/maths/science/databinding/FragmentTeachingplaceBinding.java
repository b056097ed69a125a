/*
 * Connects the fragment_teachingplace layout to typed references for its ten child views, six
 * LinearLayouts and four TextViews, under a ConstraintLayout root. The inflate overloads produce
 * the view tree and hand it to bind, which looks up each ID in order and builds an instance only
 * if all ten are found. A missing ID ends binding with a NullPointerException naming that
 * resource. Instances keep only final references to one view tree.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTeachingplaceBinding implements ViewBinding {
	/**
	 * Root view held privately and returned by getRoot; it comes from casting the view given to
	 * bind.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Public final fields assigned once in the constructor; bind never passes null to them.
	 */
	@NonNull
	public final LinearLayout llCircleInstitute;

	@NonNull
	public final LinearLayout llCircleOwn;

	@NonNull
	public final LinearLayout llCircleSchool;

	@NonNull
	public final LinearLayout llInstitute;

	@NonNull
	public final LinearLayout llOwn;

	@NonNull
	public final LinearLayout llSchool;

	@NonNull
	public final TextView nextTeachingPlace;

	@NonNull
	public final TextView tvInstitute;

	@NonNull
	public final TextView tvOwn;

	@NonNull
	public final TextView tvSchool;

	/**
	 * Reachable only through bind, which supplies arguments in this exact parameter order after
	 * checking each for null.
	 */
	private FragmentTeachingplaceBinding(@NonNull ConstraintLayout rootView,
			@NonNull LinearLayout llCircleInstitute, @NonNull LinearLayout llCircleOwn,
			@NonNull LinearLayout llCircleSchool, @NonNull LinearLayout llInstitute, @NonNull LinearLayout llOwn,
			@NonNull LinearLayout llSchool, @NonNull TextView nextTeachingPlace, @NonNull TextView tvInstitute,
			@NonNull TextView tvOwn, @NonNull TextView tvSchool) {
		this.rootView = rootView;
		this.llCircleInstitute = llCircleInstitute;
		this.llCircleOwn = llCircleOwn;
		this.llCircleSchool = llCircleSchool;
		this.llInstitute = llInstitute;
		this.llOwn = llOwn;
		this.llSchool = llSchool;
		this.nextTeachingPlace = nextTeachingPlace;
		this.tvInstitute = tvInstitute;
		this.tvOwn = tvOwn;
		this.tvSchool = tvSchool;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentTeachingplaceBinding inflate(@NonNull LayoutInflater inflater) {
		// A null parent means the root's layout_ attributes are not turned into layout parameters
		// and nothing is attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTeachingplaceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot stays false so the returned view is the layout root; parent, if given, only
		// supplies layout parameters, and attaching is done below.
		View root = inflater.inflate(R.layout.fragment_teachingplace, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// Called after any attaching, so a missing view throws with the root already in parent.
		return bind(root);
	}

	@NonNull
	public static FragmentTeachingplaceBinding bind(@NonNull View rootView) {
		// Leaves the block at the first missing view; its ID is then reported.
		int id;
		missingId: {
			// The ID llCircle_institute mixes underscore and camel case, while its field is
			// llCircleInstitute; lookups go in field order, so this one is reported first if it is
			// missing along with others.
			id = R.id.llCircle_institute;
			LinearLayout llCircleInstitute = ViewBindings.findChildViewById(rootView, id);
			if (llCircleInstitute == null) {
				break missingId;
			}

			id = R.id.llCircleOwn;
			LinearLayout llCircleOwn = ViewBindings.findChildViewById(rootView, id);
			if (llCircleOwn == null) {
				break missingId;
			}

			id = R.id.llCircleSchool;
			LinearLayout llCircleSchool = ViewBindings.findChildViewById(rootView, id);
			if (llCircleSchool == null) {
				break missingId;
			}

			id = R.id.llInstitute;
			LinearLayout llInstitute = ViewBindings.findChildViewById(rootView, id);
			if (llInstitute == null) {
				break missingId;
			}

			id = R.id.llOwn;
			LinearLayout llOwn = ViewBindings.findChildViewById(rootView, id);
			if (llOwn == null) {
				break missingId;
			}

			id = R.id.llSchool;
			LinearLayout llSchool = ViewBindings.findChildViewById(rootView, id);
			if (llSchool == null) {
				break missingId;
			}

			id = R.id.nextTeachingPlace;
			TextView nextTeachingPlace = ViewBindings.findChildViewById(rootView, id);
			if (nextTeachingPlace == null) {
				break missingId;
			}

			id = R.id.tvInstitute;
			TextView tvInstitute = ViewBindings.findChildViewById(rootView, id);
			if (tvInstitute == null) {
				break missingId;
			}

			id = R.id.tvOwn;
			TextView tvOwn = ViewBindings.findChildViewById(rootView, id);
			if (tvOwn == null) {
				break missingId;
			}

			id = R.id.tvSchool;
			TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
			if (tvSchool == null) {
				break missingId;
			}

			// Reached only when all ten lookups found views; the cast requires rootView itself to
			// be a ConstraintLayout, otherwise a ClassCastException is thrown.
			return new FragmentTeachingplaceBinding((ConstraintLayout) rootView, llCircleInstitute, llCircleOwn,
					llCircleSchool, llInstitute, llOwn, llSchool, nextTeachingPlace, tvInstitute, tvOwn, tvSchool);
		}
		// id still holds the lookup that failed, so this resource name, such as one ending in
		// id/tvSchool, identifies the missing view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
