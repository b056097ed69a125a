/*
 * Binds the fragment_student_list layout: a header with a close icon, a Lottie animation inside a
 * LinearLayout, a progress bar and a RecyclerView, all exposed as final typed fields. Both inflate
 * overloads end in bind, which looks up the six children in a fixed order and fails on the first
 * one that is absent, so a caller either gets every field set or an exception. Nothing is cached
 * between calls; each bind walks the view tree afresh.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentStudentListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot so the caller can hand it to the fragment or
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animTBC;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTBC;

  @NonNull
  public final ProgressBar progressBarCorrected;

  @NonNull
  public final RecyclerView rvToBeCorrected;

  /**
   * Only bind calls this, once every child has been found, so each field holds a live view from
   * the same tree as rootView.
   */
  private FragmentStudentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animTBC, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivClose, @NonNull LinearLayout llTBC,
      @NonNull ProgressBar progressBarCorrected, @NonNull RecyclerView rvToBeCorrected) {
    this.rootView = rootView;
    this.animTBC = animTBC;
    this.clHeader = clHeader;
    this.ivClose = ivClose;
    this.llTBC = llTBC;
    this.progressBarCorrected = progressBarCorrected;
    this.rvToBeCorrected = rvToBeCorrected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater size the root against parent without adding it;
    // adding is done below only when requested, and a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order animTBC, clHeader, ivClose, llTBC, progressBarCorrected,
    // rvToBeCorrected, and only the first missing one is reported; later ones are not checked.
    missingId: {
      id = R.id.animTBC;
      // findChildViewById is generic, so a view found under this id but of another type fails with
      // ClassCastException at this assignment rather than with the missing-view message.
      LottieAnimationView animTBC = ViewBindings.findChildViewById(rootView, id);
      if (animTBC == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llTBC;
      LinearLayout llTBC = ViewBindings.findChildViewById(rootView, id);
      if (llTBC == null) {
        break missingId;
      }

      id = R.id.progressBarCorrected;
      ProgressBar progressBarCorrected = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCorrected == null) {
        break missingId;
      }

      id = R.id.rvToBeCorrected;
      RecyclerView rvToBeCorrected = ViewBindings.findChildViewById(rootView, id);
      if (rvToBeCorrected == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout whose root has another type cannot be bound.
      return new FragmentStudentListBinding((ConstraintLayout) rootView, animTBC, clHeader, ivClose,
          llTBC, progressBarCorrected, rvToBeCorrected);
    }
    // Reached only through a break, so id is the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
