/*
 * Wraps the no_of_students_bottom_sheet layout, giving typed access to its five option TextViews
 * under a ConstraintLayout root. inflate builds the view tree and hands the root to bind. bind
 * finds each option by id in a fixed order and either returns a fully filled binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoOfStudentsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOptionFive;

  @NonNull
  public final TextView tvOptionFour;

  @NonNull
  public final TextView tvOptionOne;

  @NonNull
  public final TextView tvOptionThree;

  /**
   * Bound to R.id.tv_option_twq, the last of the five ids that bind checks.
   */
  @NonNull
  public final TextView tvOptionTwq;

  /**
   * Only stores views that bind has already checked for null.
   */
  private NoOfStudentsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOptionFive, @NonNull TextView tvOptionFour, @NonNull TextView tvOptionOne,
      @NonNull TextView tvOptionThree, @NonNull TextView tvOptionTwq) {
    this.rootView = rootView;
    this.tvOptionFive = tvOptionFive;
    this.tvOptionFour = tvOptionFour;
    this.tvOptionOne = tvOptionOne;
    this.tvOptionThree = tvOptionThree;
    this.tvOptionTwq = tvOptionTwq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoOfStudentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoOfStudentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is left to the check below.
    // attachToParent true needs a non-null parent and adds the root exactly once.
    View root = inflater.inflate(R.layout.no_of_students_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go five, four, one, three, twq, so a missing option is reported in that order; for
   * example, if options one and three are both absent, only one is named. With all five present,
   * the root is cast to ConstraintLayout, which fails with a ClassCastException for any other root
   * type.
   */
  @NonNull
  public static NoOfStudentsBottomSheetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_option_five;
      TextView tvOptionFive = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionFive == null) {
        break missingId;
      }

      id = R.id.tv_option_four;
      TextView tvOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionFour == null) {
        break missingId;
      }

      id = R.id.tv_option_one;
      TextView tvOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionOne == null) {
        break missingId;
      }

      id = R.id.tv_option_three;
      TextView tvOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionThree == null) {
        break missingId;
      }

      id = R.id.tv_option_twq;
      TextView tvOptionTwq = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTwq == null) {
        break missingId;
      }

      return new NoOfStudentsBottomSheetBinding((ConstraintLayout) rootView, tvOptionFive,
          tvOptionFour, tvOptionOne, tvOptionThree, tvOptionTwq);
    }
    // Reached only through a break, with id still set to the option that was not found; its
    // resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
