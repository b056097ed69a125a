/*
 * Wraps the root of the activity_intermediate_h_w_activty layout and exposes three views inside it
 * as final fields. inflate builds the view tree and passes the root to bind. bind looks up each
 * view by id and throws if any is missing, so a constructed instance never holds a null field.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityIntermediateHWActivtyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvAutoHW;

  private ActivityIntermediateHWActivtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvAutoHW) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivBack = ivBack;
    this.rvAutoHW = rvAutoHW;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntermediateHWActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntermediateHWActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; it is added to parent below only when asked, so parent
    // must not be null in that case.
    View root = inflater.inflate(R.layout.activity_intermediate_h_w_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntermediateHWActivtyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and the break leaves id holding the
    // id that was not found.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvAutoHW;
      RecyclerView rvAutoHW = ViewBindings.findChildViewById(rootView, id);
      if (rvAutoHW == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException; the
      // constraintLayout field is a separate view found by id, not the root.
      return new ActivityIntermediateHWActivtyBinding((ConstraintLayout) rootView, constraintLayout,
          ivBack, rvAutoHW);
    }
    // Reached only through a break; the exception names the missing view by its resource name
    // instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
