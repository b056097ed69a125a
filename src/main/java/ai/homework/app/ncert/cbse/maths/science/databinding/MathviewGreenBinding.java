/*
 * Binds the mathview_green layout: a FrameLayout root with a single KatexView child. Both inflate
 * overloads end in bind, which looks up mvMathView2 and throws a NullPointerException naming that
 * id if it is absent. A returned instance therefore always has both fields set, and they stay
 * fixed for its lifetime.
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

public final class MathviewGreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KatexView mvMathView2;

  private MathviewGreenBinding(@NonNull FrameLayout rootView, @NonNull KatexView mvMathView2) {
    this.rootView = rootView;
    this.mvMathView2 = mvMathView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MathviewGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathviewGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; when attachToParent is true the parent
    // is required to be non-null, because it receives addView.
    View root = inflater.inflate(R.layout.mathview_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MathviewGreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mvMathView2;
      KatexView mvMathView2 = ViewBindings.findChildViewById(rootView, id);
      if (mvMathView2 == null) {
        break missingId;
      }

      // Runs only if the KatexView was found; a root that is not a FrameLayout makes the cast
      // throw.
      return new MathviewGreenBinding((FrameLayout) rootView, mvMathView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
