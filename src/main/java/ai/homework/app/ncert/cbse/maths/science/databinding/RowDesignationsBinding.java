/*
 * Holds the row_designations layout, rooted at a ConstraintLayout, together with its single
 * TextView, tvDesignation. Both inflate overloads inflate detached and pass the result to bind,
 * which looks up tvDesignation and either returns the binding or throws naming the id it could not
 * find.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowDesignationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesignation;

  private RowDesignationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDesignation) {
    this.rootView = rootView;
    this.tvDesignation = tvDesignation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDesignationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDesignationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only for LayoutParams; addView below does the attaching and
    // needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_designations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDesignationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With one lookup, id can only be R.id.tvDesignation when control reaches the throw.
    missingId: {
      id = R.id.tvDesignation;
      TextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the view passed in has a
      // different root type.
      return new RowDesignationsBinding((ConstraintLayout) rootView, tvDesignation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
