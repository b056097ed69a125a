/*
 * Gives typed access to the worksheet_array_item layout, a LinearLayout root holding an ImageView,
 * a nested LinearLayout, a Spinner and two text views. The inflate overloads build the view tree
 * and pass its root to bind. bind finds the five children in a fixed order and stops at the first
 * one that is absent. The resulting fields are final and point into that one view tree.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorksheetArrayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageDropDown;

  @NonNull
  public final LinearLayout llBackground;

  /**
   * bind requires a Spinner under this id; a view of another class there makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final Spinner spinnerSubjects;

  @NonNull
  public final TextView tvSpinnerDefault;

  @NonNull
  public final TextView tvTitleGrades;

  private WorksheetArrayItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImageDropDown, @NonNull LinearLayout llBackground,
      @NonNull Spinner spinnerSubjects, @NonNull TextView tvSpinnerDefault,
      @NonNull TextView tvTitleGrades) {
    this.rootView = rootView;
    this.ivImageDropDown = ivImageDropDown;
    this.llBackground = llBackground;
    this.spinnerSubjects = spinnerSubjects;
    this.tvSpinnerDefault = tvSpinnerDefault;
    this.tvTitleGrades = tvTitleGrades;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksheetArrayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached and receives no parent layout parameters, so the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksheetArrayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, the parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.worksheet_array_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksheetArrayItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was looked up last.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several views are absent: ivImageDropDown
      // is checked first, tvTitleGrades last.
      id = R.id.ivImageDropDown;
      ImageView ivImageDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDropDown == null) {
        break missingId;
      }

      id = R.id.llBackground;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.spinnerSubjects;
      Spinner spinnerSubjects = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubjects == null) {
        break missingId;
      }

      id = R.id.tvSpinnerDefault;
      TextView tvSpinnerDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerDefault == null) {
        break missingId;
      }

      id = R.id.tvTitleGrades;
      TextView tvTitleGrades = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGrades == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all children
      // were found.
      return new WorksheetArrayItemBinding((LinearLayout) rootView, ivImageDropDown, llBackground,
          spinnerSubjects, tvSpinnerDefault, tvTitleGrades);
    }
    // Reports only the first absent view. For example, if both spinnerSubjects and tvTitleGrades
    // are missing, the message names spinnerSubjects.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
