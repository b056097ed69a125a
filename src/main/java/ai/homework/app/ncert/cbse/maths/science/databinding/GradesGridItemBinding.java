/*
 * Binds the grades_grid_item layout into a holder of three typed child views under a LinearLayout
 * root. inflate builds the layout and delegates to bind, which looks up llGrade, llGradesSquare
 * and tvGrades in that order and fails on the first one that is absent. The holder's fields are
 * final, so one instance belongs to one inflated view tree.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GradesGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGrade;

  @NonNull
  public final LinearLayout llGradesSquare;

  @NonNull
  public final TextView tvGrades;

  private GradesGridItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGrade,
      @NonNull LinearLayout llGradesSquare, @NonNull TextView tvGrades) {
    this.rootView = rootView;
    this.llGrade = llGrade;
    this.llGradesSquare = llGradesSquare;
    this.tvGrades = tvGrades;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradesGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradesGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the layout can take parent's layout parameters without
    // being added. The explicit addView then does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.grades_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradesGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing ID is reported: if llGradesSquare and tvGrades are both absent, id
    // holds R.id.llGradesSquare when the block is left.
    missingId: {
      id = R.id.llGrade;
      LinearLayout llGrade = ViewBindings.findChildViewById(rootView, id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.llGradesSquare;
      LinearLayout llGradesSquare = ViewBindings.findChildViewById(rootView, id);
      if (llGradesSquare == null) {
        break missingId;
      }

      id = R.id.tvGrades;
      TextView tvGrades = ViewBindings.findChildViewById(rootView, id);
      if (tvGrades == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GradesGridItemBinding((LinearLayout) rootView, llGrade, llGradesSquare, tvGrades);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
