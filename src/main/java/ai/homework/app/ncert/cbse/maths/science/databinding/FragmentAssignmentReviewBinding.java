/*
 * Binds the fragment_assignment_review layout, whose root is a FrameLayout, and exposes only that
 * root because no child views are looked up.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentAssignmentReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Private so that instances come only from bind.
   */
  private FragmentAssignmentReviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false, so bind receives the layout's own root; the parent is added
   * to only when asked.
   */
  @NonNull
  public static FragmentAssignmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_assignment_review, parent, false);
    // Passing true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to find, bind only checks the root for null and casts it; a root that is not
   * a FrameLayout throws ClassCastException.
   */
  @NonNull
  public static FragmentAssignmentReviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAssignmentReviewBinding((FrameLayout) rootView);
  }
}
