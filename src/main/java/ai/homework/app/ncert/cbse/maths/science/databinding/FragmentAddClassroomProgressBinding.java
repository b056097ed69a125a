/*
 * Holds references to the views of the fragment_add_classroom_progress layout: four Guidelines, an
 * image, a horizontal ProgressBar and two TextViews. inflate builds the layout and passes its root
 * to bind, which finds each view by id under that root and builds an instance only when all of
 * them are present. A missing view stops the search and raises a NullPointerException naming its
 * id.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAddClassroomProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are bound like any other view with an id, so code can move them at run time through
   * these references.
   */
  @NonNull
  public final Guideline generatingGuideline;

  @NonNull
  public final Guideline horizontalProgressGuideline;

  @NonNull
  public final AspectImageView ivVerifyProgress;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final Guideline verticalProgressEndGuideline;

  @NonNull
  public final Guideline verticalProgressStartGuideline;

  /**
   * Private so that instances come only from bind once every view has been found.
   */
  private FragmentAddClassroomProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline generatingGuideline, @NonNull Guideline horizontalProgressGuideline,
      @NonNull AspectImageView ivVerifyProgress, @NonNull ProgressBar progressBarHorizontal,
      @NonNull TextView textView6, @NonNull TextView tvClassName,
      @NonNull Guideline verticalProgressEndGuideline,
      @NonNull Guideline verticalProgressStartGuideline) {
    this.rootView = rootView;
    this.generatingGuideline = generatingGuideline;
    this.horizontalProgressGuideline = horizontalProgressGuideline;
    this.ivVerifyProgress = ivVerifyProgress;
    this.progressBarHorizontal = progressBarHorizontal;
    this.textView6 = textView6;
    this.tvClassName = tvClassName;
    this.verticalProgressEndGuideline = verticalProgressEndGuideline;
    this.verticalProgressStartGuideline = verticalProgressStartGuideline;
  }

  /**
   * Returns the view passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root itself.
   */
  @NonNull
  public static FragmentAddClassroomProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, so the returned view is the layout's own root; the
   * parent only supplies layout params until the attach step below.
   */
  @NonNull
  public static FragmentAddClassroomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_classroom_progress, parent, false);
    // Passing true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tvClassName were absent, the five lookups before it would succeed, id would hold
   * R.id.tvClassName when the block breaks, and the two guideline lookups after it would be
   * skipped.
   */
  @NonNull
  public static FragmentAddClassroomProgressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any break leaves the block and reaches the throw below; the only normal exit is the return.
    missingId: {
      id = R.id.generatingGuideline;
      Guideline generatingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (generatingGuideline == null) {
        break missingId;
      }

      id = R.id.horizontalProgressGuideline;
      Guideline horizontalProgressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressGuideline == null) {
        break missingId;
      }

      id = R.id.ivVerifyProgress;
      AspectImageView ivVerifyProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyProgress == null) {
        break missingId;
      }

      id = R.id.progressBarHorizontal;
      ProgressBar progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHorizontal == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.verticalProgressEndGuideline;
      Guideline verticalProgressEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalProgressEndGuideline == null) {
        break missingId;
      }

      id = R.id.verticalProgressStartGuideline;
      Guideline verticalProgressStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalProgressStartGuideline == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentAddClassroomProgressBinding((ConstraintLayout) rootView,
          generatingGuideline, horizontalProgressGuideline, ivVerifyProgress,
          progressBarHorizontal, textView6, tvClassName, verticalProgressEndGuideline,
          verticalProgressStartGuideline);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never built with a missing view; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
