/*
 * Inflates fragment_case_study, whose root is a FrameLayout rather than a ConstraintLayout, and
 * exposes four descendant views: a Lottie animation view, a nested FrameLayout, a ProgressBar and
 * a RecyclerView. Both inflate overloads feed bind. bind requires all four ids to resolve before
 * the private constructor runs, and otherwise throws a NullPointerException carrying the missing
 * id's resource name.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentCaseStudyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * LottieAnimationView comes from the Lottie library; the id animNoCaseStudy must resolve to that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animNoCaseStudy;

  /**
   * Typed as FrameLayout, and bind casts whatever view carries id llNoCaseStudy to that class.
   */
  @NonNull
  public final FrameLayout llNoCaseStudy;

  @NonNull
  public final ProgressBar progressCaseStudy;

  @NonNull
  public final RecyclerView rvListCaseStudy;

  private FragmentCaseStudyBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animNoCaseStudy, @NonNull FrameLayout llNoCaseStudy,
      @NonNull ProgressBar progressCaseStudy, @NonNull RecyclerView rvListCaseStudy) {
    this.rootView = rootView;
    this.animNoCaseStudy = animNoCaseStudy;
    this.llNoCaseStudy = llNoCaseStudy;
    this.progressCaseStudy = progressCaseStudy;
    this.rvListCaseStudy = rvListCaseStudy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaseStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaseStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; when attachToParent is true, addView attaches
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_case_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaseStudyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error text: the first null in this sequence decides which id is
    // named.
    missingId: {
      id = R.id.animNoCaseStudy;
      LottieAnimationView animNoCaseStudy = ViewBindings.findChildViewById(rootView, id);
      if (animNoCaseStudy == null) {
        break missingId;
      }

      id = R.id.llNoCaseStudy;
      FrameLayout llNoCaseStudy = ViewBindings.findChildViewById(rootView, id);
      if (llNoCaseStudy == null) {
        break missingId;
      }

      id = R.id.progressCaseStudy;
      ProgressBar progressCaseStudy = ViewBindings.findChildViewById(rootView, id);
      if (progressCaseStudy == null) {
        break missingId;
      }

      id = R.id.rvListCaseStudy;
      RecyclerView rvListCaseStudy = ViewBindings.findChildViewById(rootView, id);
      if (rvListCaseStudy == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout to match getRoot; a layout whose root is another type
      // fails here after every lookup has succeeded.
      return new FragmentCaseStudyBinding((FrameLayout) rootView, animNoCaseStudy, llNoCaseStudy,
          progressCaseStudy, rvListCaseStudy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
