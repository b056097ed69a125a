/*
 * Gives typed access to the views of the item_homework_report layout, so callers read fields
 * instead of repeating id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each of the twenty-two required child views by id, in a fixed order, and
 * stops at the first one that is absent. The resulting object holds the root ConstraintLayout plus
 * one final field per child. No lookup happens after construction, so every field stays tied to
 * the tree that was bound.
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

public final class ItemHomeworkReportBinding implements ViewBinding {
  /**
   * The view handed to bind, returned unchanged by getRoot. bind casts it to ConstraintLayout, so
   * a layout whose root is any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAttempted;

  @NonNull
  public final ConstraintLayout clCircularView;

  @NonNull
  public final ConstraintLayout clCorrected;

  @NonNull
  public final ConstraintLayout clScoreAndSubmission;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final TextView tvAttempted;

  @NonNull
  public final TextView tvCorrected;

  @NonNull
  public final TextView tvMCQValues;

  @NonNull
  public final TextView tvMCQValuesCorrected;

  @NonNull
  public final TextView tvMCQs;

  @NonNull
  public final TextView tvMCQsCorrected;

  @NonNull
  public final TextView tvNameInitials;

  @NonNull
  public final TextView tvNotSubmitted;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvSubjective;

  @NonNull
  public final TextView tvSubjectiveCorrected;

  @NonNull
  public final TextView tvSubjectiveValues;

  @NonNull
  public final TextView tvSubjectiveValuesCorrected;

  @NonNull
  public final TextView tvSubmittedOn;

  /**
   * Typed as plain View, so a caller that needs a subclass method has to cast it.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument non-null.
   */
  private ItemHomeworkReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAttempted, @NonNull ConstraintLayout clCircularView,
      @NonNull ConstraintLayout clCorrected, @NonNull ConstraintLayout clScoreAndSubmission,
      @NonNull ConstraintLayout constraintLayout6, @NonNull TextView tvAttempted,
      @NonNull TextView tvCorrected, @NonNull TextView tvMCQValues,
      @NonNull TextView tvMCQValuesCorrected, @NonNull TextView tvMCQs,
      @NonNull TextView tvMCQsCorrected, @NonNull TextView tvNameInitials,
      @NonNull TextView tvNotSubmitted, @NonNull TextView tvScore, @NonNull TextView tvScoreValue,
      @NonNull TextView tvStudentName, @NonNull TextView tvSubjective,
      @NonNull TextView tvSubjectiveCorrected, @NonNull TextView tvSubjectiveValues,
      @NonNull TextView tvSubjectiveValuesCorrected, @NonNull TextView tvSubmittedOn,
      @NonNull View view2) {
    this.rootView = rootView;
    this.clAttempted = clAttempted;
    this.clCircularView = clCircularView;
    this.clCorrected = clCorrected;
    this.clScoreAndSubmission = clScoreAndSubmission;
    this.constraintLayout6 = constraintLayout6;
    this.tvAttempted = tvAttempted;
    this.tvCorrected = tvCorrected;
    this.tvMCQValues = tvMCQValues;
    this.tvMCQValuesCorrected = tvMCQValuesCorrected;
    this.tvMCQs = tvMCQs;
    this.tvMCQsCorrected = tvMCQsCorrected;
    this.tvNameInitials = tvNameInitials;
    this.tvNotSubmitted = tvNotSubmitted;
    this.tvScore = tvScore;
    this.tvScoreValue = tvScoreValue;
    this.tvStudentName = tvStudentName;
    this.tvSubjective = tvSubjective;
    this.tvSubjectiveCorrected = tvSubjectiveCorrected;
    this.tvSubjectiveValues = tvSubjectiveValues;
    this.tvSubjectiveValuesCorrected = tvSubjectiveValuesCorrected;
    this.tvSubmittedOn = tvSubmittedOn;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build layout params from, so the root's
   * own layout_ attributes are dropped. Use the three-argument form when the row will sit in a
   * real parent.
   */
  @NonNull
  public static ItemHomeworkReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand afterwards. With true, LayoutInflater would return the
    // parent instead of the inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_homework_report, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // The lookup order below decides which id is reported when several views are missing: only the
    // first absent one in this sequence is named.
    missingId: {
      id = R.id.clAttempted;
      ConstraintLayout clAttempted = ViewBindings.findChildViewById(rootView, id);
      if (clAttempted == null) {
        break missingId;
      }

      id = R.id.clCircularView;
      ConstraintLayout clCircularView = ViewBindings.findChildViewById(rootView, id);
      if (clCircularView == null) {
        break missingId;
      }

      id = R.id.clCorrected;
      ConstraintLayout clCorrected = ViewBindings.findChildViewById(rootView, id);
      if (clCorrected == null) {
        break missingId;
      }

      id = R.id.clScoreAndSubmission;
      ConstraintLayout clScoreAndSubmission = ViewBindings.findChildViewById(rootView, id);
      if (clScoreAndSubmission == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.tvAttempted;
      TextView tvAttempted = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempted == null) {
        break missingId;
      }

      id = R.id.tvCorrected;
      TextView tvCorrected = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrected == null) {
        break missingId;
      }

      id = R.id.tvMCQValues;
      TextView tvMCQValues = ViewBindings.findChildViewById(rootView, id);
      if (tvMCQValues == null) {
        break missingId;
      }

      id = R.id.tvMCQValuesCorrected;
      TextView tvMCQValuesCorrected = ViewBindings.findChildViewById(rootView, id);
      if (tvMCQValuesCorrected == null) {
        break missingId;
      }

      id = R.id.tvMCQs;
      TextView tvMCQs = ViewBindings.findChildViewById(rootView, id);
      if (tvMCQs == null) {
        break missingId;
      }

      id = R.id.tvMCQsCorrected;
      TextView tvMCQsCorrected = ViewBindings.findChildViewById(rootView, id);
      if (tvMCQsCorrected == null) {
        break missingId;
      }

      id = R.id.tvNameInitials;
      TextView tvNameInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInitials == null) {
        break missingId;
      }

      id = R.id.tvNotSubmitted;
      TextView tvNotSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSubmitted == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreValue;
      TextView tvScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreValue == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvSubjective;
      TextView tvSubjective = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjective == null) {
        break missingId;
      }

      id = R.id.tvSubjectiveCorrected;
      TextView tvSubjectiveCorrected = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectiveCorrected == null) {
        break missingId;
      }

      id = R.id.tvSubjectiveValues;
      TextView tvSubjectiveValues = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectiveValues == null) {
        break missingId;
      }

      id = R.id.tvSubjectiveValuesCorrected;
      TextView tvSubjectiveValuesCorrected = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectiveValuesCorrected == null) {
        break missingId;
      }

      id = R.id.tvSubmittedOn;
      TextView tvSubmittedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedOn == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The cast still requires the
      // bound view itself to be a ConstraintLayout.
      return new ItemHomeworkReportBinding((ConstraintLayout) rootView, clAttempted,
          clCircularView, clCorrected, clScoreAndSubmission, constraintLayout6, tvAttempted,
          tvCorrected, tvMCQValues, tvMCQValuesCorrected, tvMCQs, tvMCQsCorrected, tvNameInitials,
          tvNotSubmitted, tvScore, tvScoreValue, tvStudentName, tvSubjective,
          tvSubjectiveCorrected, tvSubjectiveValues, tvSubjectiveValuesCorrected, tvSubmittedOn,
          view2);
    }
    // Turns the numeric id left by the failed lookup into a readable name. For example, a missing
    // tvScore leaves id equal to R.id.tvScore, which getResourceName renders in package:id/tvScore
    // form, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so a caller expecting a checked or state exception will not
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
