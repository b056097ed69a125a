/*
 * Wraps the options_textview layout, a FrameLayout root with one required TextView, tvMathtext,
 * found by bind after either inflate overload has built the tree.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionsTextviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMathtext;

  private OptionsTextviewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMathtext) {
    this.rootView = rootView;
    this.tvMathtext = tvMathtext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached with no parent. The caller places getRoot() in a hierarchy.
   */
  @NonNull
  public static OptionsTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and adds manually, so the returned view stays this layout's root and not
    // parent. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.options_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsTextviewBinding bind(@NonNull View rootView) {
    // There is only one required child, so there is no labeled block. A missing tvMathtext throws
    // immediately with its resource name.
    TextView tvMathtext = ViewBindings.findChildViewById(rootView, R.id.tvMathtext);
    if (tvMathtext == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvMathtext)));
    }
    // The root must be a FrameLayout, or this cast throws a ClassCastException.
    return new OptionsTextviewBinding((FrameLayout) rootView, tvMathtext);
  }
}
