/*
 * Binds R.layout.row_textview_white, a FrameLayout row that holds one TextView under the id
 * tvMathtext, the same id used by row_textview. inflate creates the tree and bind fails unless
 * that child is present.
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

public final class RowTextviewWhiteBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its FrameLayout type comes from the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMathtext;

  private RowTextviewWhiteBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMathtext) {
    this.rootView = rootView;
    this.tvMathtext = tvMathtext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTextviewWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTextviewWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the row root, which bind casts.
    View root = inflater.inflate(R.layout.row_textview_white, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is used here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTextviewWhiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only tvMathtext is required. If it is absent, id keeps R.id.tvMathtext and its name goes
    // into the exception.
    missingId: {
      id = R.id.tvMathtext;
      TextView tvMathtext = ViewBindings.findChildViewById(rootView, id);
      if (tvMathtext == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a FrameLayout.
      return new RowTextviewWhiteBinding((FrameLayout) rootView, tvMathtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
