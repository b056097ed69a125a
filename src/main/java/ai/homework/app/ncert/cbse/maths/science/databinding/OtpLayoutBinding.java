/*
 * Binds the otp_layout tree, whose CoordinatorLayout root holds four EditText fields and four
 * TextViews, all required. inflate creates the tree and calls bind. bind looks up each required
 * child by id and throws a NullPointerException naming the first absent one. otpConstraint is not
 * looked up at all: it is the root itself, so it and getRoot() return the same object.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OtpLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etFirst;

  @NonNull
  public final EditText etFourth;

  @NonNull
  public final EditText etSecond;

  @NonNull
  public final EditText etThird;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final CoordinatorLayout otpConstraint;

  @NonNull
  public final TextView resend;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tvOTPError;

  @NonNull
  public final TextView tvSubTitle;

  private OtpLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText etFirst,
      @NonNull EditText etFourth, @NonNull EditText etSecond, @NonNull EditText etThird,
      @NonNull CoordinatorLayout otpConstraint, @NonNull TextView resend, @NonNull TextView timer,
      @NonNull TextView tvOTPError, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.etFirst = etFirst;
    this.etFourth = etFourth;
    this.etSecond = etSecond;
    this.etThird = etThird;
    this.otpConstraint = otpConstraint;
    this.resend = resend;
    this.timer = timer;
    this.tvOTPError = tvOTPError;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and without a parent.
   */
  @NonNull
  public static OtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static OtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always this layout's CoordinatorLayout,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.otp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in the order First, Fourth, Second, Third rather than numeric order. If both
    // etSecond and etFourth are absent, the message names etFourth, because it is checked first.
    missingId: {
      id = R.id.etFirst;
      EditText etFirst = ViewBindings.findChildViewById(rootView, id);
      if (etFirst == null) {
        break missingId;
      }

      id = R.id.etFourth;
      EditText etFourth = ViewBindings.findChildViewById(rootView, id);
      if (etFourth == null) {
        break missingId;
      }

      id = R.id.etSecond;
      EditText etSecond = ViewBindings.findChildViewById(rootView, id);
      if (etSecond == null) {
        break missingId;
      }

      id = R.id.etThird;
      EditText etThird = ViewBindings.findChildViewById(rootView, id);
      if (etThird == null) {
        break missingId;
      }

      // The root is taken as otpConstraint with no lookup, so it can never cause a missing-id
      // error. A root that is not a CoordinatorLayout throws a ClassCastException here, before
      // resend and the views after it are checked.
      CoordinatorLayout otpConstraint = (CoordinatorLayout) rootView;

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tvOTPError;
      TextView tvOTPError = ViewBindings.findChildViewById(rootView, id);
      if (tvOTPError == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only after all eight id lookups succeed. The root is passed twice, once as
      // rootView and once as otpConstraint.
      return new OtpLayoutBinding((CoordinatorLayout) rootView, etFirst, etFourth, etSecond, etThird,
          otpConstraint, resend, timer, tvOTPError, tvSubTitle);
    }
    // Converts the failed id to its resource name for the exception text. This is reachable only
    // by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
