/*
 * Gives typed access to the row_option_light_egg_plant layout: a FrameLayout root holding a single
 * KatexView, mvMathView2. The one-argument inflate delegates with a null parent and no attach, the
 * other inflates and optionally attaches, and both finish in bind. bind fails with a
 * NullPointerException naming the id if mvMathView2 is not present.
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
import androidx.viewbinding.ViewBindings;

import com.judemanutd.katexview.KatexView;

public final class RowOptionLightEggPlantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null once constructed, because bind throws before construction when the lookup returns
   * null.
   */
  @NonNull
  public final KatexView mvMathView2;

  private RowOptionLightEggPlantBinding(@NonNull FrameLayout rootView,
      @NonNull KatexView mvMathView2) {
    this.rootView = rootView;
    this.mvMathView2 = mvMathView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOptionLightEggPlantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOptionLightEggPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params matching parent, and the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.row_option_light_egg_plant, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOptionLightEggPlantBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.mvMathView2;
      KatexView mvMathView2 = ViewBindings.findChildViewById(rootView, id);
      if (mvMathView2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new RowOptionLightEggPlantBinding((FrameLayout) rootView, mvMathView2);
    }
    // Turns the failed id into its package:id/mvMathView2 resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
