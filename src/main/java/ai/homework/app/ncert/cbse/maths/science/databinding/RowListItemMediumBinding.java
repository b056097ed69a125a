/*
 * Wraps the row_list_item_medium layout, whose ConstraintLayout root is the only view it exposes.
 * Both inflate overloads end in bind, which wraps the root without looking up any children.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RowListItemMediumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RowListItemMediumBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListItemMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowListItemMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching gives the root layout params suited to parent while
    // keeping the returned view the layout root.
    View root = inflater.inflate(R.layout.row_list_item_medium, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowListItemMediumBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no children to resolve. A null root is
    // reported here with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new RowListItemMediumBinding((ConstraintLayout) rootView);
  }
}
