/*
 * Inflates fragment_class_details_student, or wraps a view already inflated from it, and keeps
 * final references to its ConstraintLayout root, a ProgressBar, a RecyclerView and a TextView.
 * Both inflate overloads route through bind. bind resolves the three ids in sequence and throws a
 * NullPointerException carrying the resource name of the first one it cannot find, so callers
 * never receive a partly filled binding.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentClassDetailsStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressStudentDetails;

  @NonNull
  public final RecyclerView rvListStudentDetails;

  @NonNull
  public final TextView tvMessageStudent;

  /**
   * Private, so the only way to obtain an instance is through bind after every lookup has
   * succeeded.
   */
  private FragmentClassDetailsStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressStudentDetails,
      @NonNull RecyclerView rvListStudentDetails, @NonNull TextView tvMessageStudent) {
    this.rootView = rootView;
    this.progressStudentDetails = progressStudentDetails;
    this.rvListStudentDetails = rvListStudentDetails;
    this.tvMessageStudent = tvMessageStudent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassDetailsStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassDetailsStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attaching happens through addView when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_class_details_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassDetailsStudentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null; with both progressStudentDetails and tvMessageStudent
    // missing, id still equals R.id.progressStudentDetails when the block is left.
    missingId: {
      id = R.id.progressStudentDetails;
      ProgressBar progressStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (progressStudentDetails == null) {
        break missingId;
      }

      id = R.id.rvListStudentDetails;
      RecyclerView rvListStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvListStudentDetails == null) {
        break missingId;
      }

      id = R.id.tvMessageStudent;
      TextView tvMessageStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageStudent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all three views were found.
      return new FragmentClassDetailsStudentBinding((ConstraintLayout) rootView,
          progressStudentDetails, rvListStudentDetails, tvMessageStudent);
    }
    // Resolves the numeric id to its resource name only on this failure path, so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
