/*
 * Binds the mathview_egg_plant layout, a FrameLayout root holding one KatexView. inflate builds
 * the tree, optionally attaches it, and then defers to bind. bind finds the view by id below the
 * root and either returns an instance or throws; the fields are final, so a binding always points
 * at the same views.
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

public final class MathviewEggPlantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KatexView mvMathView2;

  private MathviewEggPlantBinding(@NonNull FrameLayout rootView, @NonNull KatexView mvMathView2) {
    this.rootView = rootView;
    this.mvMathView2 = mvMathView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MathviewEggPlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathviewEggPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the layout root rather than the parent, so
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.mathview_egg_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MathviewEggPlantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mvMathView2;
      KatexView mvMathView2 = ViewBindings.findChildViewById(rootView, id);
      if (mvMathView2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new MathviewEggPlantBinding((FrameLayout) rootView, mvMathView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
