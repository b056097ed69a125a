/*
 * Binds the mathview_orange layout, pairing its FrameLayout root with one KatexView field. inflate
 * creates the views and passes the root to bind, which can also be called on an already inflated
 * tree. bind either returns a complete instance or throws with the missing id's resource name;
 * there is no partially bound result.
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

public final class MathviewOrangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KatexView mvMathView2;

  private MathviewOrangeBinding(@NonNull FrameLayout rootView, @NonNull KatexView mvMathView2) {
    this.rootView = rootView;
    this.mvMathView2 = mvMathView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MathviewOrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathviewOrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false; a non-null parent only supplies
    // layout parameters here, and the optional attach follows.
    View root = inflater.inflate(R.layout.mathview_orange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MathviewOrangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mvMathView2;
      KatexView mvMathView2 = ViewBindings.findChildViewById(rootView, id);
      if (mvMathView2 == null) {
        break missingId;
      }

      // Needs the root to be a FrameLayout; any other type throws ClassCastException.
      return new MathviewOrangeBinding((FrameLayout) rootView, mvMathView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
