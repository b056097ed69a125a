/*
 * Gives typed access to the views of the class report transition layout, obtained through inflate
 * or by calling bind on a view tree already inflated from that layout. bind looks up eight
 * required children in field order, then casts the root to ConstraintLayout and builds the
 * binding; the first missing id ends binding with a NullPointerException naming it.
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

/**
 * Instances come only from bind, so each public field is non-null and never reassigned.
 */
public final class FragmentClassReportTransitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView textView7;

  @NonNull
  public final Guideline verticalProgressEndGuideline;

  @NonNull
  public final Guideline verticalProgressStartGuideline;

  /**
   * The argument order must match the call in bind. The four Guideline and two TextView parameters
   * share types, so a swap would compile but bind the wrong view.
   */
  private FragmentClassReportTransitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline generatingGuideline, @NonNull Guideline horizontalProgressGuideline,
      @NonNull AspectImageView ivVerifyProgress, @NonNull ProgressBar progressBarHorizontal,
      @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull Guideline verticalProgressEndGuideline,
      @NonNull Guideline verticalProgressStartGuideline) {
    this.rootView = rootView;
    this.generatingGuideline = generatingGuideline;
    this.horizontalProgressGuideline = horizontalProgressGuideline;
    this.ivVerifyProgress = ivVerifyProgress;
    this.progressBarHorizontal = progressBarHorizontal;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.verticalProgressEndGuideline = verticalProgressEndGuideline;
    this.verticalProgressStartGuideline = verticalProgressStartGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassReportTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassReportTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the returned view as the layout
    // root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_class_report_transition, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassReportTransitionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path; since the block ends in a
    // return, the code after it runs only after a break.
    missingId: {
      // If several views are missing, only the first in this order is reported, for example
      // generatingGuideline ahead of textView6.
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

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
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

      // The root is cast only after all eight lookups succeed, so a non-ConstraintLayout root with
      // every id present fails with ClassCastException.
      return new FragmentClassReportTransitionBinding((ConstraintLayout) rootView,
          generatingGuideline, horizontalProgressGuideline, ivVerifyProgress, progressBarHorizontal,
          textView6, textView7, verticalProgressEndGuideline, verticalProgressStartGuideline);
    }
    // id still names the lookup that broke the block, so getResourceName gives that view's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
