/*
 * Binds the mathview_red layout: one KatexView under a FrameLayout root. inflate builds the views
 * and delegates to bind, which searches below the given root for mvMathView2. bind returns an
 * instance only if it is found and otherwise throws, so callers may use both fields without null
 * checks.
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

public final class MathviewRedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KatexView mvMathView2;

  private MathviewRedBinding(@NonNull FrameLayout rootView, @NonNull KatexView mvMathView2) {
    this.rootView = rootView;
    this.mvMathView2 = mvMathView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MathviewRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathviewRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is done separately, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.mathview_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MathviewRedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mvMathView2;
      KatexView mvMathView2 = ViewBindings.findChildViewById(rootView, id);
      if (mvMathView2 == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root and throws ClassCastException on any other type.
      return new MathviewRedBinding((FrameLayout) rootView, mvMathView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
