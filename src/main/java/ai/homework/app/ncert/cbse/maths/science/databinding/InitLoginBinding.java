/*
 * Wraps the init_login layout, whose root ConstraintLayout is also exposed as the login field.
 * bind does no child lookup, only a null check and a cast.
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

import java.util.Objects;

public final class InitLoginBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout login;

  private InitLoginBinding(ConstraintLayout rootView, ConstraintLayout login) {
    this.rootView = rootView;
    this.login = login;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.init_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitLoginBinding bind(@NonNull View rootView) {
    // A null rootView fails here, before any cast, with a NullPointerException whose message is
    // rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout login = (ConstraintLayout) rootView;
    return new InitLoginBinding((ConstraintLayout) rootView, login);
  }
}
