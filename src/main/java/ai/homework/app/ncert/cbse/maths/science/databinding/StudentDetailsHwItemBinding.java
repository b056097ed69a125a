/*
 * Wraps the student_details_hw_item layout. inflate builds the view tree and passes its root to
 * bind, which finds the TextView tvStudentNames and the plain View vView by id. It returns an
 * instance holding them with the LinearLayout root, or throws when either is absent.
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

public final class StudentDetailsHwItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStudentNames;

  @NonNull
  public final View vView;

  private StudentDetailsHwItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStudentNames, @NonNull View vView) {
    this.rootView = rootView;
    this.tvStudentNames = tvStudentNames;
    this.vView = vView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentDetailsHwItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentDetailsHwItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.student_details_hw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentDetailsHwItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.tvStudentNames;
      TextView tvStudentNames = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNames == null) {
        break missingId;
      }

      id = R.id.vView;
      // Typed as plain View, so any widget class carrying this id passes the lookup; only its
      // presence is checked.
      View vView = ViewBindings.findChildViewById(rootView, id);
      if (vView == null) {
        break missingId;
      }

      return new StudentDetailsHwItemBinding((LinearLayout) rootView, tvStudentNames, vView);
    }
    // Reached only through a break, with id naming the lookup that failed; a layout lacking both
    // children reports tvStudentNames, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
