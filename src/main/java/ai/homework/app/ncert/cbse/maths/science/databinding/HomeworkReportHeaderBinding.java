/*
 * Binds the homework_report_header layout: a ConstraintLayout root with two AspectImageView
 * instances from the app's widgets package, a Guideline and six text views. inflate creates the
 * tree and hands its root to bind. bind resolves all nine children by ID in declaration order and
 * throws on the first absent one. Only a fully resolved set reaches the private constructor, so no
 * field of a returned holder is null.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeworkReportHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectImageView aspectImageView;

  /**
   * A Guideline is a ConstraintLayout helper view. It is held here like any other child and must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final AspectImageView ivHomeworkApp;

  @NonNull
  public final TextView tvAssignmentReport;

  @NonNull
  public final TextView tvClassAndSection;

  @NonNull
  public final TextView tvCreatedOnAndTeacherName;

  @NonNull
  public final TextView tvHomeworkName;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvSubjectName;

  private HomeworkReportHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectImageView aspectImageView, @NonNull Guideline guidelineHeader,
      @NonNull AspectImageView ivHomeworkApp, @NonNull TextView tvAssignmentReport,
      @NonNull TextView tvClassAndSection, @NonNull TextView tvCreatedOnAndTeacherName,
      @NonNull TextView tvHomeworkName, @NonNull TextView tvSchoolName,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.aspectImageView = aspectImageView;
    this.guidelineHeader = guidelineHeader;
    this.ivHomeworkApp = ivHomeworkApp;
    this.tvAssignmentReport = tvAssignmentReport;
    this.tvClassAndSection = tvClassAndSection;
    this.tvCreatedOnAndTeacherName = tvCreatedOnAndTeacherName;
    this.tvHomeworkName = tvHomeworkName;
    this.tvSchoolName = tvSchoolName;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned root is the layout itself and
    // parent only provides layout parameters. The addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.homework_report_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkReportHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in this block, and id always names the latest one attempted, so after a
    // break it identifies the first view that was not found. If everything up to tvClassAndSection
    // is present but tvCreatedOnAndTeacherName is not, the message names that ID and the last
    // three views are never searched.
    missingId: {
      id = R.id.aspectImageView;
      AspectImageView aspectImageView = ViewBindings.findChildViewById(rootView, id);
      if (aspectImageView == null) {
        break missingId;
      }

      // The layout ID is guideline_header while the field is guidelineHeader, so layout edits must
      // use the underscore form.
      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.ivHomeworkApp;
      // ivHomeworkApp has the same type as aspectImageView, so swapping their IDs in the layout
      // would still bind without error, just to the other view.
      AspectImageView ivHomeworkApp = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeworkApp == null) {
        break missingId;
      }

      id = R.id.tvAssignmentReport;
      TextView tvAssignmentReport = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentReport == null) {
        break missingId;
      }

      id = R.id.tvClassAndSection;
      TextView tvClassAndSection = ViewBindings.findChildViewById(rootView, id);
      if (tvClassAndSection == null) {
        break missingId;
      }

      id = R.id.tvCreatedOnAndTeacherName;
      TextView tvCreatedOnAndTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedOnAndTeacherName == null) {
        break missingId;
      }

      id = R.id.tvHomeworkName;
      TextView tvHomeworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkName == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      return new HomeworkReportHeaderBinding((ConstraintLayout) rootView, aspectImageView,
          guidelineHeader, ivHomeworkApp, tvAssignmentReport, tvClassAndSection,
          tvCreatedOnAndTeacherName, tvHomeworkName, tvSchoolName, tvSubjectName);
    }
    // getResourceName expands id into package:id/entry form, so a missing tvSchoolName is reported
    // as a name ending in id/tvSchoolName rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
