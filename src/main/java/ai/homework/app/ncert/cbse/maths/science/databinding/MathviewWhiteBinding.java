/*
 * Binds the mathview_white layout, exposing its FrameLayout root and one KatexView. Both inflate
 * overloads route through bind, which looks up R.id.mvMathView2, the same id the other KatexView
 * bindings use. It returns a filled instance or throws a NullPointerException that names the
 * missing resource.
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

public final class MathviewWhiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KatexView mvMathView2;

  private MathviewWhiteBinding(@NonNull FrameLayout rootView, @NonNull KatexView mvMathView2) {
    this.rootView = rootView;
    this.mvMathView2 = mvMathView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MathviewWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathviewWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This returns the layout root, not the parent, because attachToRoot is false; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.mathview_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MathviewWhiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mvMathView2;
      KatexView mvMathView2 = ViewBindings.findChildViewById(rootView, id);
      if (mvMathView2 == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the root has to be a FrameLayout or the cast
      // throws.
      return new MathviewWhiteBinding((FrameLayout) rootView, mvMathView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
