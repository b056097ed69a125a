/*
 * Gives typed access to the layout1 layout, rooted in a LinearLayout with two ImageViews and three
 * TextViews below it. bind looks up those five children in a fixed order and throws a
 * NullPointerException naming the first missing id. The root itself is also exposed as
 * bBottomButton. Callers can reach the root through either getRoot() or bBottomButton, and both
 * refer to one object.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Layout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * The same object as rootView, not a separate child, so changes made through it apply to the
   * whole layout.
   */
  @NonNull
  public final LinearLayout bBottomButton;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView totalMarks;

  @NonNull
  public final TextView tvTotalCount;

  private Layout1Binding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout bBottomButton, @NonNull ImageView ivArrowUp, @NonNull TextView nextBtn,
      @NonNull TextView totalMarks, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bBottomButton = bBottomButton;
    this.ivArrowUp = ivArrowUp;
    this.nextBtn = nextBtn;
    this.totalMarks = totalMarks;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false and attaches afterwards so that bind searches the inflated LinearLayout, not
    // the parent.
    View root = inflater.inflate(R.layout.layout1, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this step cannot take the missing-view path. It
      // sits between lookups, but the last assigned id is still R.id.arrow until the next
      // assignment.
      LinearLayout bBottomButton = (LinearLayout) rootView;

      id = R.id.ivArrowUp;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.totalMarks;
      TextView totalMarks = ViewBindings.findChildViewById(rootView, id);
      if (totalMarks == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root is cast to LinearLayout a second
      // time for the rootView field.
      return new Layout1Binding((LinearLayout) rootView, arrow, bBottomButton, ivArrowUp, nextBtn,
          totalMarks, tvTotalCount);
    }
    // Names the first absent child in the order arrow, ivArrowUp, nextBtn, totalMarks,
    // tvTotalCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
