/*
 * Gives typed access to the row_option_gray layout, whose FrameLayout root holds one KatexView,
 * mvMathView2. Both inflate overloads produce the root and pass it to bind. bind either returns an
 * instance with that child resolved or throws a NullPointerException naming the missing id.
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

public final class RowOptionGrayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved in bind and guaranteed non-null for the life of the instance.
   */
  @NonNull
  public final KatexView mvMathView2;

  private RowOptionGrayBinding(@NonNull FrameLayout rootView, @NonNull KatexView mvMathView2) {
    this.rootView = rootView;
    this.mvMathView2 = mvMathView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOptionGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOptionGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; the addView below, if requested, does
    // the attaching.
    View root = inflater.inflate(R.layout.row_option_gray, parent, false);
    // A null parent together with attachToParent true causes a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOptionGrayBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.mvMathView2;
      KatexView mvMathView2 = ViewBindings.findChildViewById(rootView, id);
      if (mvMathView2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new RowOptionGrayBinding((FrameLayout) rootView, mvMathView2);
    }
    // Maps the failed id to its package:id/mvMathView2 name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
