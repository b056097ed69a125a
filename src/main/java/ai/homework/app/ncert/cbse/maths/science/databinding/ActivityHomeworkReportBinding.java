/*
 * Holds typed references to the views of the activity_homework_report layout. inflate creates the
 * tree and delegates to bind, which looks up each required view below the root in a fixed order.
 * If a view is absent, bind stops at the first one and throws naming it; otherwise it passes all
 * of them to the private constructor. The header section is not kept as a raw view: its view is
 * wrapped by HomeworkReportHeaderBinding. clRoot and the private rootView hold the same object.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHomeworkReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds the view found under the ID guideline_header, while guidelineHeader1 holds the one under
   * guidelineHeader. The two IDs differ only in spelling, so keep them apart when editing.
   */
  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final Guideline guidelineHeader1;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A nested binding rather than a view; its root is the view with the ID layoutReportHeader.
   */
  @NonNull
  public final HomeworkReportHeaderBinding layoutReportHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as plain View, so any widget-specific method needs a cast.
   */
  @NonNull
  public final View pdfFooter;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView rvReports;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvDetailed;

  @NonNull
  public final TextView tvDetailedError;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvReportDetails;

  @NonNull
  public final TextView tvReportDetailsError;

  @NonNull
  public final TextView tvSortBy;

  /**
   * Arguments are positional and many share a type: eight TextViews, three ConstraintLayouts and
   * two Guidelines. Reordering these parameters without reordering the call in bind would put
   * views into the wrong fields with no compile error.
   */
  private ActivityHomeworkReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout frameLayout,
      @NonNull Guideline guidelineHeader, @NonNull Guideline guidelineHeader1,
      @NonNull AppCompatImageView ivBack, @NonNull HomeworkReportHeaderBinding layoutReportHeader,
      @NonNull NestedScrollView nestedScrollView, @NonNull View pdfFooter,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView rvReports,
      @NonNull TextView textView11, @NonNull TextView tvDetailed,
      @NonNull TextView tvDetailedError, @NonNull TextView tvDownload,
      @NonNull TextView tvErrorTitle, @NonNull TextView tvReportDetails,
      @NonNull TextView tvReportDetailsError, @NonNull TextView tvSortBy) {
    this.rootView = rootView;
    this.clError = clError;
    this.clHeader = clHeader;
    this.clRoot = clRoot;
    this.frameLayout = frameLayout;
    this.guidelineHeader = guidelineHeader;
    this.guidelineHeader1 = guidelineHeader1;
    this.ivBack = ivBack;
    this.layoutReportHeader = layoutReportHeader;
    this.nestedScrollView = nestedScrollView;
    this.pdfFooter = pdfFooter;
    this.progressCircular = progressCircular;
    this.rvReports = rvReports;
    this.textView11 = textView11;
    this.tvDetailed = tvDetailed;
    this.tvDetailedError = tvDetailedError;
    this.tvDownload = tvDownload;
    this.tvErrorTitle = tvErrorTitle;
    this.tvReportDetails = tvReportDetails;
    this.tvReportDetailsError = tvReportDetailsError;
    this.tvSortBy = tvSortBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view itself only when attachToParent is true. A
   * null parent is therefore fine with false, but with true it throws NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityHomeworkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_homework_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same alphabetical order as the fields, and only the first missing view is
   * reported. A layout lacking both clError and tvSortBy reports clError, and reports tvSortBy
   * only once clError is restored.
   */
  @NonNull
  public static ActivityHomeworkReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label and the String declared after the block share the name missingId without conflict,
    // because Java keeps labels in a separate namespace. Breaking out skips the return and falls
    // through to the throw.
    missingId: {
      // The lookup's result type is inferred from this variable, so a view under clError that is
      // not a ConstraintLayout fails with ClassCastException here instead of yielding null.
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, R.id.clError);
      if (clError == null) {
        id = R.id.clError;
        break missingId;
      }

      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, R.id.clHeader);
      if (clHeader == null) {
        id = R.id.clHeader;
        break missingId;
      }

      // clRoot is the root itself, so it is cast rather than searched for. A root of any other
      // class throws ClassCastException before the later lookups run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
      if (frameLayout == null) {
        id = R.id.frameLayout;
        break missingId;
      }

      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, R.id.guideline_header);
      if (guidelineHeader == null) {
        id = R.id.guideline_header;
        break missingId;
      }

      Guideline guidelineHeader1 = ViewBindings.findChildViewById(rootView, R.id.guidelineHeader);
      if (guidelineHeader1 == null) {
        id = R.id.guidelineHeader;
        break missingId;
      }

      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        id = R.id.ivBack;
        break missingId;
      }

      View layoutReportHeader = ViewBindings.findChildViewById(rootView, R.id.layoutReportHeader);
      if (layoutReportHeader == null) {
        id = R.id.layoutReportHeader;
        break missingId;
      }
      // The header is found as a plain View and wrapped by HomeworkReportHeaderBinding.bind; the
      // constructor stores this wrapper, not the view.
      HomeworkReportHeaderBinding binding_layoutReportHeader = HomeworkReportHeaderBinding.bind(layoutReportHeader);

      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);
      if (nestedScrollView == null) {
        id = R.id.nestedScrollView;
        break missingId;
      }

      View pdfFooter = ViewBindings.findChildViewById(rootView, R.id.pdfFooter);
      if (pdfFooter == null) {
        id = R.id.pdfFooter;
        break missingId;
      }

      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, R.id.progress_circular);
      if (progressCircular == null) {
        id = R.id.progress_circular;
        break missingId;
      }

      RecyclerView rvReports = ViewBindings.findChildViewById(rootView, R.id.rvReports);
      if (rvReports == null) {
        id = R.id.rvReports;
        break missingId;
      }

      TextView textView11 = ViewBindings.findChildViewById(rootView, R.id.textView11);
      if (textView11 == null) {
        id = R.id.textView11;
        break missingId;
      }

      TextView tvDetailed = ViewBindings.findChildViewById(rootView, R.id.tvDetailed);
      if (tvDetailed == null) {
        id = R.id.tvDetailed;
        break missingId;
      }

      TextView tvDetailedError = ViewBindings.findChildViewById(rootView, R.id.tvDetailedError);
      if (tvDetailedError == null) {
        id = R.id.tvDetailedError;
        break missingId;
      }

      TextView tvDownload = ViewBindings.findChildViewById(rootView, R.id.tvDownload);
      if (tvDownload == null) {
        id = R.id.tvDownload;
        break missingId;
      }

      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, R.id.tvErrorTitle);
      if (tvErrorTitle == null) {
        id = R.id.tvErrorTitle;
        break missingId;
      }

      TextView tvReportDetails = ViewBindings.findChildViewById(rootView, R.id.tvReportDetails);
      if (tvReportDetails == null) {
        id = R.id.tvReportDetails;
        break missingId;
      }

      TextView tvReportDetailsError = ViewBindings.findChildViewById(rootView, R.id.tvReportDetailsError);
      if (tvReportDetailsError == null) {
        id = R.id.tvReportDetailsError;
        break missingId;
      }

      TextView tvSortBy = ViewBindings.findChildViewById(rootView, R.id.tvSortBy);
      if (tvSortBy == null) {
        id = R.id.tvSortBy;
        break missingId;
      }

      // The cast rootView and clRoot are the same object, so both the rootView and clRoot fields
      // end up pointing to it.
      return new ActivityHomeworkReportBinding((ConstraintLayout) rootView, clError, clHeader,
          clRoot, frameLayout, guidelineHeader, guidelineHeader1, ivBack, binding_layoutReportHeader,
          nestedScrollView, pdfFooter, progressCircular, rvReports, textView11, tvDetailed,
          tvDetailedError, tvDownload, tvErrorTitle, tvReportDetails, tvReportDetailsError,
          tvSortBy);
    }
    // Reached only through a break, with id holding the first missing view's ID. getResourceName
    // turns that integer into a package:type/entry name, so a missing clHeader gives the message
    // Missing required view with ID: <package>:id/clHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
