/*
 * Wraps the views of the class report progress layout in typed fields, built either by inflate or
 * by bind on an existing view tree from that layout. bind looks up each required child by id in
 * field order and builds the binding through the private constructor only once all are found;
 * otherwise it throws a NullPointerException naming the first missing id. Unlike the others,
 * clRootLayout is not searched for: it is the root view itself, so the binding holds the same
 * ConstraintLayout both in clRootLayout and in the private root field.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so the public fields are fixed and non-null for the life of a
 * binding.
 */
public final class FragmentClassReportProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ConstraintLayout clRootLayout;

  /**
   * bind assigns the view found under this id to a LinearLayout, so a view of any other type there
   * throws ClassCastException during binding.
   */
  @NonNull
  public final LinearLayout clShare;

  @NonNull
  public final Guideline generatingGuideline;

  @NonNull
  public final Guideline horizontalProgressGuideline;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final AspectImageView ivVerifyProgress;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvShareBtn;

  @NonNull
  public final Guideline verticalProgressEndGuideline;

  @NonNull
  public final Guideline verticalProgressStartGuideline;

  /**
   * The argument order must mirror the call in bind. The four Guideline, three TextView and two
   * ProgressBar parameters share types, so a swap would compile but bind the wrong view.
   */
  private FragmentClassReportProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDownload, @NonNull ConstraintLayout clRootLayout,
      @NonNull LinearLayout clShare, @NonNull Guideline generatingGuideline,
      @NonNull Guideline horizontalProgressGuideline, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivShare, @NonNull AspectImageView ivVerifyProgress,
      @NonNull ProgressBar progressBarHorizontal, @NonNull ProgressBar progressCircular,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView tvShareBtn,
      @NonNull Guideline verticalProgressEndGuideline,
      @NonNull Guideline verticalProgressStartGuideline) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.clRootLayout = clRootLayout;
    this.clShare = clShare;
    this.generatingGuideline = generatingGuideline;
    this.horizontalProgressGuideline = horizontalProgressGuideline;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivVerifyProgress = ivVerifyProgress;
    this.progressBarHorizontal = progressBarHorizontal;
    this.progressCircular = progressCircular;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tvShareBtn = tvShareBtn;
    this.verticalProgressEndGuideline = verticalProgressEndGuideline;
    this.verticalProgressStartGuideline = verticalProgressStartGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassReportProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassReportProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the return value as the layout root,
    // which bind must receive, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_class_report_progress, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassReportProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path; the block's final return means
    // the code after it runs only after a break.
    missingId: {
      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // No lookup is done and id is not updated, so this step can never be the one named in the
      // error. The cast runs here, before the later lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before any later id is checked.
      ConstraintLayout clRootLayout = (ConstraintLayout) rootView;

      id = R.id.clShare;
      LinearLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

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

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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

      // This id comes from a library's R class rather than the app's own R, so the layout's
      // progress bar must carry that library id for the lookup to find it.
      id = com.facebook.R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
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

      id = R.id.tvShareBtn;
      TextView tvShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvShareBtn == null) {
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

      // rootView is cast again and passed next to clRootLayout, so both constructor arguments
      // refer to the same view object.
      return new FragmentClassReportProgressBinding((ConstraintLayout) rootView, btnDownload,
          clRootLayout, clShare, generatingGuideline, horizontalProgressGuideline, ivBack, ivShare,
          ivVerifyProgress, progressBarHorizontal, progressCircular, textView6, textView7,
          tvShareBtn, verticalProgressEndGuideline, verticalProgressStartGuideline);
    }
    // id holds the constant of the lookup that failed, so the message carries that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
