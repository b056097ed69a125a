/*
 * Gives typed access to the row_option_egg_plant layout: a FrameLayout root with one KatexView
 * child, mvMathView2. The single-argument inflate delegates with no parent, the three-argument
 * form inflates and may attach, and both hand the root to bind. bind returns an instance only if
 * mvMathView2 is found; otherwise it throws a NullPointerException naming the id.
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

public final class RowOptionEggPlantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always non-null once the object exists, because bind throws before construction if the lookup
   * fails.
   */
  @NonNull
  public final KatexView mvMathView2;

  private RowOptionEggPlantBinding(@NonNull FrameLayout rootView,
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
  public static RowOptionEggPlantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOptionEggPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields parent-appropriate layout params while
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.row_option_egg_plant, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOptionEggPlantBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.mvMathView2;
      KatexView mvMathView2 = ViewBindings.findChildViewById(rootView, id);
      if (mvMathView2 == null) {
        break missingId;
      }

      // A root of a type other than FrameLayout fails this cast with ClassCastException.
      return new RowOptionEggPlantBinding((FrameLayout) rootView, mvMathView2);
    }
    // Resolves the missing id to its package:id/mvMathView2 resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
