/*
 * Binds R.layout.row_textview, a FrameLayout row with a single TextView, tvMathtext. inflate
 * builds the tree and bind checks that the one child exists before wrapping it with the root.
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

public final class RowTextviewBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMathtext;

  private RowTextviewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMathtext) {
    this.rootView = rootView;
    this.tvMathtext = tvMathtext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row root, and attaching happens
    // separately below only when asked.
    View root = inflater.inflate(R.layout.row_textview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTextviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A single lookup, so a missing tvMathtext is the only case that reaches the exception below.
    missingId: {
      id = R.id.tvMathtext;
      TextView tvMathtext = ViewBindings.findChildViewById(rootView, id);
      if (tvMathtext == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of row_textview is not a FrameLayout.
      return new RowTextviewBinding((FrameLayout) rootView, tvMathtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
