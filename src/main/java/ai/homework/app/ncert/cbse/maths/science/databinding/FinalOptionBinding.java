/*
 * Wraps the final_option layout: a FrameLayout root holding a LinearLayout, an ImageView and two
 * TextViews, each bound to a final field. inflate creates the tree and defers to bind, which
 * checks the four ids in order and throws on the first one it cannot find.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FinalOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LinearLayout, so the flCorrectText view in the layout must be a LinearLayout or
   * subclass, otherwise bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout flCorrectText;

  @NonNull
  public final ImageView ivImages;

  @NonNull
  public final TextView tvAlphabets;

  @NonNull
  public final TextView tvOption;

  private FinalOptionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout flCorrectText,
      @NonNull ImageView ivImages, @NonNull TextView tvAlphabets, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.flCorrectText = flCorrectText;
    this.ivImages = ivImages;
    this.tvAlphabets = tvAlphabets;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without the root's layout_ attributes, since no parent is
    // passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.final_option, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinalOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing; later lookups are
      // skipped after the first failure.
      id = R.id.flCorrectText;
      LinearLayout flCorrectText = ViewBindings.findChildViewById(rootView, id);
      if (flCorrectText == null) {
        break missingId;
      }

      id = R.id.ivImages;
      ImageView ivImages = ViewBindings.findChildViewById(rootView, id);
      if (ivImages == null) {
        break missingId;
      }

      id = R.id.tvAlphabets;
      TextView tvAlphabets = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphabets == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new FinalOptionBinding((FrameLayout) rootView, flCorrectText, ivImages, tvAlphabets,
          tvOption);
    }
    // For example, a missing ivImages gives a message ending in package:id/ivImages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
