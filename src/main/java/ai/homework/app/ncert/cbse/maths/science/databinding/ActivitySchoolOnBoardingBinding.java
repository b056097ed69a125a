/*
 * Wraps the root of activity_school_on_boarding, which needs no child views. inflate builds the
 * layout, and bind only checks the root before wrapping it, so bind succeeds on any non-null
 * ConstraintLayout.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySchoolOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySchoolOnBoardingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets layout params; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.activity_school_on_boarding, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolOnBoardingBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null test, and its message names the
    // parameter rather than a view ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    return new ActivitySchoolOnBoardingBinding((ConstraintLayout) rootView);
  }
}
