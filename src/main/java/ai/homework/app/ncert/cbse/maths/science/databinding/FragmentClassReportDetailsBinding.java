/*
 * Holds typed references to the views of the class report details layout, so a screen can use them
 * without doing its own id lookups. Callers get an instance from one of the inflate methods, which
 * inflate R.layout.fragment_class_report_details and pass the root to bind, or by calling bind
 * directly on a view tree already inflated from that layout. bind resolves every required view by
 * id in a fixed order and then passes them all to the private constructor, so a binding exists
 * only when every lookup succeeded. The first id that cannot be found stops binding with a
 * NullPointerException that names that id.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The class is final and its constructor private, so bind is the only way an instance is made, and
 * each public field is set once there and never changes afterwards.
 */
public final class FragmentClassReportDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectImageView aspectImageView;

  @NonNull
  public final Button btnNGenerate;

  @NonNull
  public final ConstraintLayout clDateRangeFrom;

  @NonNull
  public final ConstraintLayout clDateRangeTo;

  @NonNull
  public final ConstraintLayout clSelectAssignment;

  @NonNull
  public final ConstraintLayout clSelectFormat;

  @NonNull
  public final Guideline containerGuideline;

  @NonNull
  public final Guideline glClassReportForm;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final ImageView ivAssignmentDropdown;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivCalenderFrom;

  @NonNull
  public final ImageView ivCalenderTo;

  @NonNull
  public final ImageView ivFormatDropdown;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvDateRangeFrom;

  @NonNull
  public final TextView tvDateRangeTo;

  @NonNull
  public final TextView tvEnterPhoneNoText;

  @NonNull
  public final TextView tvErrorAssignmentType;

  @NonNull
  public final TextView tvErrorDateRange;

  @NonNull
  public final TextView tvErrorFormat;

  @NonNull
  public final TextView tvLetsStart;

  @NonNull
  public final TextView tvSelectAssignment;

  @NonNull
  public final TextView tvSelectAssignmentType;

  @NonNull
  public final TextView tvSelectFormat;

  @NonNull
  public final TextView tvSelectFormatType;

  /**
   * Only stores the references, since bind has already checked that each one exists. The argument
   * order must match the call in bind: many parameters share a type, such as the four
   * ConstraintLayout and eleven TextView ones, so a swap would still compile but bind the wrong
   * view.
   */
  private FragmentClassReportDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectImageView aspectImageView, @NonNull Button btnNGenerate,
      @NonNull ConstraintLayout clDateRangeFrom, @NonNull ConstraintLayout clDateRangeTo,
      @NonNull ConstraintLayout clSelectAssignment, @NonNull ConstraintLayout clSelectFormat,
      @NonNull Guideline containerGuideline, @NonNull Guideline glClassReportForm,
      @NonNull Guideline guidelineHeader, @NonNull ImageView ivAssignmentDropdown,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivCalenderFrom,
      @NonNull ImageView ivCalenderTo, @NonNull ImageView ivFormatDropdown,
      @NonNull TextView tvDateRange, @NonNull TextView tvDateRangeFrom,
      @NonNull TextView tvDateRangeTo, @NonNull TextView tvEnterPhoneNoText,
      @NonNull TextView tvErrorAssignmentType, @NonNull TextView tvErrorDateRange,
      @NonNull TextView tvErrorFormat, @NonNull TextView tvLetsStart,
      @NonNull TextView tvSelectAssignment, @NonNull TextView tvSelectAssignmentType,
      @NonNull TextView tvSelectFormat, @NonNull TextView tvSelectFormatType) {
    this.rootView = rootView;
    this.aspectImageView = aspectImageView;
    this.btnNGenerate = btnNGenerate;
    this.clDateRangeFrom = clDateRangeFrom;
    this.clDateRangeTo = clDateRangeTo;
    this.clSelectAssignment = clSelectAssignment;
    this.clSelectFormat = clSelectFormat;
    this.containerGuideline = containerGuideline;
    this.glClassReportForm = glClassReportForm;
    this.guidelineHeader = guidelineHeader;
    this.ivAssignmentDropdown = ivAssignmentDropdown;
    this.ivBack = ivBack;
    this.ivCalenderFrom = ivCalenderFrom;
    this.ivCalenderTo = ivCalenderTo;
    this.ivFormatDropdown = ivFormatDropdown;
    this.tvDateRange = tvDateRange;
    this.tvDateRangeFrom = tvDateRangeFrom;
    this.tvDateRangeTo = tvDateRangeTo;
    this.tvEnterPhoneNoText = tvEnterPhoneNoText;
    this.tvErrorAssignmentType = tvErrorAssignmentType;
    this.tvErrorDateRange = tvErrorDateRange;
    this.tvErrorFormat = tvErrorFormat;
    this.tvLetsStart = tvLetsStart;
    this.tvSelectAssignment = tvSelectAssignment;
    this.tvSelectAssignmentType = tvSelectAssignmentType;
    this.tvSelectFormat = tvSelectFormat;
    this.tvSelectFormatType = tvSelectFormatType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from the view it was given, not a copy or a
    // wrapper.
    return rootView;
  }

  @NonNull
  public static FragmentClassReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards makes inflate return the layout's own root
    // rather than the parent, which bind needs. When a parent is given, it is still used to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_class_report_details, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the returned root, so the lookups search this layout's views and not the
    // parent's other children.
    return bind(root);
  }

  /**
   * Any view inflated from the matching layout can be passed here; views that are only optional in
   * that layout are not covered, because each field is required.
   */
  @NonNull
  public static FragmentClassReportDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call to the error path
    // below. The block ends in a return, so the code after it runs only after a break.
    missingId: {
      // Lookups run in field order. If both aspectImageView and btnNGenerate were missing, only
      // aspectImageView would be reported, because the first break ends the search.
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

      id = R.id.clSelectFormat;
      ConstraintLayout clSelectFormat = ViewBindings.findChildViewById(rootView, id);
      if (clSelectFormat == null) {
        break missingId;
      }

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

      // The id here is guideline_header while the field is guidelineHeader, so searching the
      // layout for the field name will not find this view.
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

      id = R.id.ivFormatDropdown;
      ImageView ivFormatDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivFormatDropdown == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tvDateRangeFrom;
      TextView tvDateRangeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRangeFrom == null) {
        break missingId;
      }

      id = R.id.tvDateRangeTo;
      TextView tvDateRangeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRangeTo == null) {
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

      id = R.id.tvErrorFormat;
      TextView tvErrorFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorFormat == null) {
        break missingId;
      }

      id = R.id.tvLetsStart;
      TextView tvLetsStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLetsStart == null) {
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

      id = R.id.tvSelectFormat;
      TextView tvSelectFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFormat == null) {
        break missingId;
      }

      id = R.id.tvSelectFormatType;
      TextView tvSelectFormatType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFormatType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup. A root of another type
      // with all ids present therefore fails with ClassCastException rather than the missing-view
      // error.
      return new FragmentClassReportDetailsBinding((ConstraintLayout) rootView, aspectImageView,
          btnNGenerate, clDateRangeFrom, clDateRangeTo, clSelectAssignment, clSelectFormat,
          containerGuideline, glClassReportForm, guidelineHeader, ivAssignmentDropdown, ivBack,
          ivCalenderFrom, ivCalenderTo, ivFormatDropdown, tvDateRange, tvDateRangeFrom,
          tvDateRangeTo, tvEnterPhoneNoText, tvErrorAssignmentType, tvErrorDateRange, tvErrorFormat,
          tvLetsStart, tvSelectAssignment, tvSelectAssignmentType, tvSelectFormat,
          tvSelectFormatType);
    }
    // id still holds the constant of the lookup that broke the block, so getResourceName returns
    // that view's full resource name in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of inflate and
    // bind are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
