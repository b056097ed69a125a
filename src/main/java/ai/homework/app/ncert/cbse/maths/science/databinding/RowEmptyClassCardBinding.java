/*
 * Gives typed access to the row_empty_class_card layout: a ConstraintLayout root holding an
 * AppCompatImageView, ivAdd, and two TextViews, tvAddSectionText and tvOfClass. inflate produces
 * the views and always ends in bind. bind resolves the three ids in order and throws a
 * NullPointerException carrying the resource name of the first one not found.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowEmptyClassCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so bind assigns its lookup result to that type; a layout
   * declaring ivAdd as some other view class fails with ClassCastException at that assignment.
   */
  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final TextView tvAddSectionText;

  @NonNull
  public final TextView tvOfClass;

  private RowEmptyClassCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull TextView tvAddSectionText,
      @NonNull TextView tvOfClass) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvAddSectionText = tvAddSectionText;
    this.tvOfClass = tvOfClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEmptyClassCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEmptyClassCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_empty_class_card, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEmptyClassCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tvAddSectionText;
      TextView tvAddSectionText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSectionText == null) {
        break missingId;
      }

      id = R.id.tvOfClass;
      TextView tvOfClass = ViewBindings.findChildViewById(rootView, id);
      if (tvOfClass == null) {
        break missingId;
      }

      // rootView is cast only here, after the lookups, so a wrongly typed root surfaces only after
      // all three ids are confirmed.
      return new RowEmptyClassCardBinding((ConstraintLayout) rootView, ivAdd, tvAddSectionText,
          tvOfClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
