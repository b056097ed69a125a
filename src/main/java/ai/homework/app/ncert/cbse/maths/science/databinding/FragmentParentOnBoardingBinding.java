/*
 * Wraps the fragment_parent_on_boarding layout, whose root is a FrameLayout and which has no child
 * views bound by id. inflate creates the view, optionally adds it to a parent, and passes it to
 * bind, which only casts the root and stores it.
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

/**
 * 
 * This class allows access to all the Views in a particular xml resource by elegant code ways.
 *
 */
public final class FragmentParentOnBoardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentParentOnBoardingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the FrameLayout itself; a non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_parent_on_boarding, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentOnBoardingBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation of the argument before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FragmentParentOnBoardingBinding((FrameLayout) rootView);
  }
}
