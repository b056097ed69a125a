/*
 * Wraps the layout_textview_dark_grey layout so callers reach its one required TextView through a
 * typed field instead of a manual lookup. Both inflate overloads end in bind, which checks that
 * tvMathtext exists under the root and then builds the instance. The root and the view are set
 * once in the constructor and never change.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTextviewDarkGreyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMathtext;

  private LayoutTextviewDarkGreyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMathtext) {
    this.rootView = rootView;
    this.tvMathtext = tvMathtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextviewDarkGreyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextviewDarkGreyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the new root and a non-null parent only
    // supplies layout parameters; with attachToParent true the parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.layout_textview_dark_grey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextviewDarkGreyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMathtext;
      TextView tvMathtext = ViewBindings.findChildViewById(rootView, id);
      if (tvMathtext == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new LayoutTextviewDarkGreyBinding((ConstraintLayout) rootView, tvMathtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
