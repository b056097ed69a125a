/*
 * Binds the subject_array_item layout, rooted in a LinearLayout, to typed fields for its five
 * required children: a drop-down icon, a background LinearLayout, a Spinner and two TextViews.
 * inflate creates the view tree and passes its root to bind. bind looks up the children in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find. Otherwise it builds
 * the instance through the private constructor, so every field of a returned binding is non-null.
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

public final class SubjectArrayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageDropDown;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final Spinner spinnerSubjects;

  @NonNull
  public final TextView tvSpinnerDefault;

  @NonNull
  public final TextView tvTitleGrades;

  /**
   * Private so that only bind can create instances, after each view has been found.
   */
  private SubjectArrayItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImageDropDown,
      @NonNull LinearLayout llBackground, @NonNull Spinner spinnerSubjects,
      @NonNull TextView tvSpinnerDefault, @NonNull TextView tvTitleGrades) {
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
  public static SubjectArrayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectArrayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand afterwards; attachToParent set to true with a
    // null parent makes addView fail.
    View root = inflater.inflate(R.layout.subject_array_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectArrayItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first absent view, so only that view's ID is
    // reported even if several are missing.
    missingId: {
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

      // The cast requires the layout's root to be a LinearLayout; llBackground is a separate child
      // found by ID, not the root.
      return new SubjectArrayItemBinding((LinearLayout) rootView, ivImageDropDown, llBackground,
          spinnerSubjects, tvSpinnerDefault, tvTitleGrades);
    }
    // id still holds the ID of the failed lookup, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
