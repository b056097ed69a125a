/*
 * Gives typed access to the fragment_pdf_review layout: a back image, a next button, a header
 * guideline, a progress bar and a list view, plus the root itself. inflate builds the tree,
 * optionally adds it to a parent, and passes the root to bind. bind checks each required child by
 * id, stores the root under a second field as well, and builds the binding only when all lookups
 * succeed; otherwise a NullPointerException names the first missing id.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 
 * This class allows access to all the Views in a particular xml resource by elegant code ways.
 *
 */
public final class FragmentPdfReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView rvPdfReview;

  private FragmentPdfReviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout clRoot, @NonNull Guideline guidelineHeader,
      @NonNull AppCompatImageView ivBack, @NonNull ProgressBar progressCircular,
      @NonNull RecyclerView rvPdfReview) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clRoot = clRoot;
    this.guidelineHeader = guidelineHeader;
    this.ivBack = ivBack;
    this.progressCircular = progressCircular;
    this.rvPdfReview = rvPdfReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so root is the layout's top view and bind receives the
    // view it expects.
    View root = inflater.inflate(R.layout.fragment_pdf_review, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfReviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A null lookup leaves id at that lookup's value and jumps past the return to the error path.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root is not searched for by id, so this step cannot fail; it throws ClassCastException
      // only if the root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This id comes from a library's R class, not the app's R, so the progress bar in the layout
      // must use that library's id for the lookup to find it.
      id = com.facebook.R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rv_pdf_review;
      RecyclerView rvPdfReview = ViewBindings.findChildViewById(rootView, id);
      if (rvPdfReview == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clRoot, so getRoot() and clRoot
      // refer to the same view.
      return new FragmentPdfReviewBinding((ConstraintLayout) rootView, btnNext, clRoot,
          guidelineHeader, ivBack, progressCircular, rvPdfReview);
    }
    // Turns the missing id into its resource name; for example, if btn_next is absent the first
    // check fails and that id is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
