/*
 * Binds the options_textview_egg_plant_light layout. It has the same shape as the plain options
 * variant: a FrameLayout root and one required TextView with the tvMathtext id. Either inflate
 * path ends in bind.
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

public final class OptionsTextviewEggPlantLightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMathtext;

  private OptionsTextviewEggPlantLightBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMathtext) {
    this.rootView = rootView;
    this.tvMathtext = tvMathtext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving attachment to the caller.
   */
  @NonNull
  public static OptionsTextviewEggPlantLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters, and it must be non-null if attachToParent is true, because
   * addView is then called on it.
   */
  @NonNull
  public static OptionsTextviewEggPlantLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.options_textview_egg_plant_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsTextviewEggPlantLightBinding bind(@NonNull View rootView) {
    // The lookup uses the same tvMathtext id as OptionsTextviewBinding, so a tree from either
    // layout satisfies this check. The cast below decides the rest.
    TextView tvMathtext = ViewBindings.findChildViewById(rootView, R.id.tvMathtext);
    if (tvMathtext == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvMathtext)));
    }
    // A ClassCastException is thrown here if the root is not a FrameLayout.
    return new OptionsTextviewEggPlantLightBinding((FrameLayout) rootView, tvMathtext);
  }
}
