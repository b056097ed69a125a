/*
 * Wraps the final_options_new layout, a FrameLayout root with two LinearLayouts and one TextView,
 * keeping each in a final field. inflate builds the tree and calls bind, which checks the three
 * ids in order and throws on the first one missing.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FinalOptionsNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares its id with FinalOptionBinding, but each lookup is scoped to the given rootView, so
   * only the view inside this layout's tree is found.
   */
  @NonNull
  public final LinearLayout flCorrectText;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvAlphabets;

  private FinalOptionsNewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flCorrectText, @NonNull LinearLayout llLayout,
      @NonNull TextView tvAlphabets) {
    this.rootView = rootView;
    this.flCorrectText = flCorrectText;
    this.llLayout = llLayout;
    this.tvAlphabets = tvAlphabets;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalOptionsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view whose root layout_ attributes are ignored, since the parent is null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalOptionsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.final_options_new, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinalOptionsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run flCorrectText, llLayout, tvAlphabets; the first failure stops the chain.
      id = R.id.flCorrectText;
      LinearLayout flCorrectText = ViewBindings.findChildViewById(rootView, id);
      if (flCorrectText == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tvAlphabets;
      TextView tvAlphabets = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphabets == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FinalOptionsNewBinding((FrameLayout) rootView, flCorrectText, llLayout,
          tvAlphabets);
    }
    // For example, if llLayout is missing the thrown message ends with package:id/llLayout, and
    // tvAlphabets is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
