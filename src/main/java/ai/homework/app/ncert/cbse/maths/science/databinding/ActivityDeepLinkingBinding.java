/*
 * Binds the activity_deep_linking layout, whose ConstraintLayout root is also published as the
 * login field. The inflate overloads feed bind, which rejects a null view and builds the binding
 * without looking up any child by id.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeepLinkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, not to a separate child, so anything done through login
   * acts on the root view itself.
   */
  @NonNull
  public final ConstraintLayout login;

  private ActivityDeepLinkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout login) {
    this.rootView = rootView;
    this.login = login;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeepLinkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeepLinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_deep_linking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeepLinkingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Reuses the root itself, so a root that is not a ConstraintLayout fails with
    // ClassCastException here, before the constructor runs.
    ConstraintLayout login = (ConstraintLayout) rootView;

    return new ActivityDeepLinkingBinding((ConstraintLayout) rootView, login);
  }
}
