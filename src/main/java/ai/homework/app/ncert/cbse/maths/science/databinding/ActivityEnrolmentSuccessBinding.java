/*
 * Binds the activity_enrolment_success layout, a ConstraintLayout root with five child views: a
 * back image, a RecyclerView and three text views. bind, reached directly or through the inflate
 * overloads, looks up each view by id. It either returns a binding holding all five or throws a
 * NullPointerException naming the first missing id.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEnrolmentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvClassesSuccess;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRegistration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind, which checks every view first, is the only way to build an instance.
   */
  private ActivityEnrolmentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvClassesSuccess,
      @NonNull TextView tvMessage, @NonNull TextView tvRegistration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvClassesSuccess = rvClassesSuccess;
    this.tvMessage = tvMessage;
    this.tvRegistration = tvRegistration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnrolmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnrolmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. The addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_enrolment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnrolmentSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // ivBack is checked first, so a layout lacking both ivBack and rvClassesSuccess reports
      // ivBack and never reaches the second lookup.
      id = R.id.ivBack;
      // A view with this id that is not an AppCompatImageView fails with ClassCastException here,
      // since the generic lookup is assigned straight to this type.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvClassesSuccess;
      RecyclerView rvClassesSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rvClassesSuccess == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_registration;
      TextView tvRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The root cast throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new ActivityEnrolmentSuccessBinding((ConstraintLayout) rootView, ivBack,
          rvClassesSuccess, tvMessage, tvRegistration, tvTitle);
    }
    // id is the one whose lookup just failed. Its resource name makes the exception message point
    // at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
