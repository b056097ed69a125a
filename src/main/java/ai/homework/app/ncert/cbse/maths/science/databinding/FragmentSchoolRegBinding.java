/*
 * Inflates or wraps the fragment_school_reg layout and exposes its root and six child views, among
 * them a Spinner and a ProgressBar, as final fields. The inflate overloads lead to bind, which
 * finds every view by id and builds the instance only if all are present, so no field is ever
 * null. Use inflate or bind to obtain it and getRoot as the content view.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSchoolRegBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout and returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImageClassDropDown;

  @NonNull
  public final FrameLayout llClassBackground;

  @NonNull
  public final ProgressBar progressBarReg;

  /**
   * Only the Spinner reference is bound here; its adapter and listeners are not set by this class.
   */
  @NonNull
  public final Spinner spinnerClass;

  @NonNull
  public final TextView tvClassDefault;

  @NonNull
  public final TextView tvNextB;

  private FragmentSchoolRegBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImageClassDropDown, @NonNull FrameLayout llClassBackground,
      @NonNull ProgressBar progressBarReg, @NonNull Spinner spinnerClass,
      @NonNull TextView tvClassDefault, @NonNull TextView tvNextB) {
    this.rootView = rootView;
    this.ivImageClassDropDown = ivImageClassDropDown;
    this.llClassBackground = llClassBackground;
    this.progressBarReg = progressBarReg;
    this.spinnerClass = spinnerClass;
    this.tvClassDefault = tvClassDefault;
    this.tvNextB = tvNextB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolRegBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent contributes only layout params; if attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_school_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolRegBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Checks follow field order; if llClassBackground and tvNextB are both missing, id is left at
    // llClassBackground when the block is exited.
    missingId: {
      id = R.id.ivImageClassDropDown;
      ImageView ivImageClassDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivImageClassDropDown == null) {
        break missingId;
      }

      id = R.id.llClassBackground;
      FrameLayout llClassBackground = ViewBindings.findChildViewById(rootView, id);
      if (llClassBackground == null) {
        break missingId;
      }

      id = R.id.progressBarReg;
      ProgressBar progressBarReg = ViewBindings.findChildViewById(rootView, id);
      if (progressBarReg == null) {
        break missingId;
      }

      id = R.id.spinnerClass;
      Spinner spinnerClass = ViewBindings.findChildViewById(rootView, id);
      if (spinnerClass == null) {
        break missingId;
      }

      id = R.id.tvClassDefault;
      TextView tvClassDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvClassDefault == null) {
        break missingId;
      }

      id = R.id.tvNextB;
      TextView tvNextB = ViewBindings.findChildViewById(rootView, id);
      if (tvNextB == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type makes this cast throw
      // ClassCastException.
      return new FragmentSchoolRegBinding((ConstraintLayout) rootView, ivImageClassDropDown,
          llClassBackground, progressBarReg, spinnerClass, tvClassDefault, tvNextB);
    }
    // The failing id is converted to its package:type/entry name so the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
