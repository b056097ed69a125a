/*
 * Binds the subject_bottom_sheet layout, whose root is a ConstraintLayout, to a binding that
 * exposes its single required RecyclerView as rvSubjects. inflate builds the view tree and passes
 * its root to bind. bind finds the list by ID or throws a NullPointerException naming that ID.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubjectBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSubjects;

  private SubjectBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSubjects) {
    this.rootView = rootView;
    this.rvSubjects = rvSubjects;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root explicitly; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.subject_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID in the layout is rv_subjects while the field is rvSubjects, so search the layout
      // for rv_subjects when tracing this view.
      id = R.id.rv_subjects;
      RecyclerView rvSubjects = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjects == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SubjectBottomSheetBinding((ConstraintLayout) rootView, rvSubjects);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
