/*
 * Wraps the fragment_add_assignment_details layout, a ConstraintLayout root with twenty-six id'd
 * views: five Guidelines, three ConstraintLayout containers, five image views, a Button, a
 * checkbox, an EditText and ten TextViews. inflate builds the tree and passes its root to bind.
 * bind resolves each id once and stores the view in a final field, so later code reads views from
 * fields rather than searching the tree again. Every one of the twenty-six is required: bind
 * returns only when all are found, and otherwise throws naming the first missing id.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAddAssignmentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectImageView aspectImageView;

  @NonNull
  public final Button btnNGenerate;

  @NonNull
  public final AppCompatCheckBox cbCheckBox;

  @NonNull
  public final ConstraintLayout clDateRangeFrom;

  @NonNull
  public final ConstraintLayout clDateRangeTo;

  @NonNull
  public final ConstraintLayout clSelectAssignment;

  /**
   * The five Guideline fields are required like any other view, so deleting a guideline from the
   * layout makes bind throw even though Guidelines draw nothing.
   */
  @NonNull
  public final Guideline containerGuideline;

  @NonNull
  public final Guideline glClassReportForm;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final ImageView ivAssignmentDropdown;

  /**
   * Declared as AppCompatImageView, unlike the plain ImageView fields, so the layout's ivBack must
   * be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivCalenderFrom;

  @NonNull
  public final ImageView ivCalenderTo;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvDueDateFrom;

  @NonNull
  public final TextView tvDueDateTo;

  @NonNull
  public final TextView tvDueTime;

  @NonNull
  public final TextView tvEnterPhoneNoText;

  @NonNull
  public final TextView tvErrorAssignmentType;

  @NonNull
  public final TextView tvErrorDateRange;

  @NonNull
  public final TextView tvHomeworkNameTitle;

  /**
   * Typed as EditText, so this view holds text the user can edit; reading it returns the current
   * input.
   */
  @NonNull
  public final EditText tvHomeworkNameValues;

  @NonNull
  public final TextView tvSelectAssignment;

  @NonNull
  public final TextView tvSelectAssignmentType;

  /**
   * Ten TextView and five Guideline parameters sit side by side, so two swapped arguments in the
   * call at the end of bind still compile and bind fields to the wrong views; keep the call's
   * order identical to this list.
   */
  private FragmentAddAssignmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectImageView aspectImageView, @NonNull Button btnNGenerate,
      @NonNull AppCompatCheckBox cbCheckBox, @NonNull ConstraintLayout clDateRangeFrom,
      @NonNull ConstraintLayout clDateRangeTo, @NonNull ConstraintLayout clSelectAssignment,
      @NonNull Guideline containerGuideline, @NonNull Guideline glClassReportForm,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guidelineHeader, @NonNull ImageView ivAssignmentDropdown,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivCalenderFrom,
      @NonNull ImageView ivCalenderTo, @NonNull TextView tvDueDate, @NonNull TextView tvDueDateFrom,
      @NonNull TextView tvDueDateTo, @NonNull TextView tvDueTime,
      @NonNull TextView tvEnterPhoneNoText, @NonNull TextView tvErrorAssignmentType,
      @NonNull TextView tvErrorDateRange, @NonNull TextView tvHomeworkNameTitle,
      @NonNull EditText tvHomeworkNameValues, @NonNull TextView tvSelectAssignment,
      @NonNull TextView tvSelectAssignmentType) {
    this.rootView = rootView;
    this.aspectImageView = aspectImageView;
    this.btnNGenerate = btnNGenerate;
    this.cbCheckBox = cbCheckBox;
    this.clDateRangeFrom = clDateRangeFrom;
    this.clDateRangeTo = clDateRangeTo;
    this.clSelectAssignment = clSelectAssignment;
    this.containerGuideline = containerGuideline;
    this.glClassReportForm = glClassReportForm;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guidelineHeader = guidelineHeader;
    this.ivAssignmentDropdown = ivAssignmentDropdown;
    this.ivBack = ivBack;
    this.ivCalenderFrom = ivCalenderFrom;
    this.ivCalenderTo = ivCalenderTo;
    this.tvDueDate = tvDueDate;
    this.tvDueDateFrom = tvDueDateFrom;
    this.tvDueDateTo = tvDueDateTo;
    this.tvDueTime = tvDueTime;
    this.tvEnterPhoneNoText = tvEnterPhoneNoText;
    this.tvErrorAssignmentType = tvErrorAssignmentType;
    this.tvErrorDateRange = tvErrorDateRange;
    this.tvHomeworkNameTitle = tvHomeworkNameTitle;
    this.tvHomeworkNameValues = tvHomeworkNameValues;
    this.tvSelectAssignment = tvSelectAssignment;
    this.tvSelectAssignmentType = tvSelectAssignmentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAssignmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the view comes back detached and its root layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAssignmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so the layout's own root is returned, then attaches it by hand if
    // requested.
    View root = inflater.inflate(R.layout.fragment_add_assignment_details, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAssignmentDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields; once one fails, the views after it are never
      // searched.
      id = R.id.aspectImageView;
      AspectImageView aspectImageView = ViewBindings.findChildViewById(rootView, id);
      if (aspectImageView == null) {
        break missingId;
      }

      id = R.id.btnNGenerate;
      Button btnNGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnNGenerate == null) {
        break missingId;
      }

      id = R.id.cbCheckBox;
      AppCompatCheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.clDateRangeFrom;
      ConstraintLayout clDateRangeFrom = ViewBindings.findChildViewById(rootView, id);
      if (clDateRangeFrom == null) {
        break missingId;
      }

      id = R.id.clDateRangeTo;
      ConstraintLayout clDateRangeTo = ViewBindings.findChildViewById(rootView, id);
      if (clDateRangeTo == null) {
        break missingId;
      }

      id = R.id.clSelectAssignment;
      ConstraintLayout clSelectAssignment = ViewBindings.findChildViewById(rootView, id);
      if (clSelectAssignment == null) {
        break missingId;
      }

      // The guideline lookups follow the same rule as visible views: a null result aborts the
      // whole bind.
      id = R.id.containerGuideline;
      Guideline containerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (containerGuideline == null) {
        break missingId;
      }

      id = R.id.glClassReportForm;
      Guideline glClassReportForm = ViewBindings.findChildViewById(rootView, id);
      if (glClassReportForm == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      // The id here is snake_case (guideline_header) while the field is guidelineHeader, so the
      // layout must keep the id name used in this lookup.
      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.ivAssignmentDropdown;
      ImageView ivAssignmentDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivAssignmentDropdown == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCalenderFrom;
      ImageView ivCalenderFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivCalenderFrom == null) {
        break missingId;
      }

      id = R.id.ivCalenderTo;
      ImageView ivCalenderTo = ViewBindings.findChildViewById(rootView, id);
      if (ivCalenderTo == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvDueDateFrom;
      TextView tvDueDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDateFrom == null) {
        break missingId;
      }

      id = R.id.tvDueDateTo;
      TextView tvDueDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDateTo == null) {
        break missingId;
      }

      id = R.id.tvDueTime;
      TextView tvDueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTime == null) {
        break missingId;
      }

      id = R.id.tvEnterPhoneNoText;
      TextView tvEnterPhoneNoText = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPhoneNoText == null) {
        break missingId;
      }

      id = R.id.tvErrorAssignmentType;
      TextView tvErrorAssignmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorAssignmentType == null) {
        break missingId;
      }

      id = R.id.tvErrorDateRange;
      TextView tvErrorDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDateRange == null) {
        break missingId;
      }

      id = R.id.tvHomeworkNameTitle;
      TextView tvHomeworkNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkNameTitle == null) {
        break missingId;
      }

      id = R.id.tvHomeworkNameValues;
      // The view with this id must be an EditText or subclass; a plain TextView would fail with
      // ClassCastException here rather than with the missing-view error.
      EditText tvHomeworkNameValues = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkNameValues == null) {
        break missingId;
      }

      id = R.id.tvSelectAssignment;
      TextView tvSelectAssignment = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAssignment == null) {
        break missingId;
      }

      id = R.id.tvSelectAssignmentType;
      TextView tvSelectAssignmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAssignmentType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException only after all twenty-six lookups pass.
      return new FragmentAddAssignmentDetailsBinding((ConstraintLayout) rootView, aspectImageView,
          btnNGenerate, cbCheckBox, clDateRangeFrom, clDateRangeTo, clSelectAssignment,
          containerGuideline, glClassReportForm, guideline11, guideline12, guidelineHeader,
          ivAssignmentDropdown, ivBack, ivCalenderFrom, ivCalenderTo, tvDueDate, tvDueDateFrom,
          tvDueDateTo, tvDueTime, tvEnterPhoneNoText, tvErrorAssignmentType, tvErrorDateRange,
          tvHomeworkNameTitle, tvHomeworkNameValues, tvSelectAssignment, tvSelectAssignmentType);
    }
    // For example, if both ivBack and tvDueDate are missing, ivBack comes first in the order, so
    // only package:id/ivBack is named; once it is restored, the next bind reports tvDueDate.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path, so callers never see one that is only partly
    // filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
