/*
 * Binds the row_classroom layout, whose ConstraintLayout root holds a background image, a sections
 * RecyclerView and three text views for class, school and subject. inflate and bind form one path:
 * inflate creates the view, and bind checks each child in order. bind then builds a holder with
 * final references, or throws with the resource name of the first child it cannot find.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowClassroomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Bound as a RecyclerView only; its adapter and items are not touched here.
   */
  @NonNull
  public final RecyclerView rvSections;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvSubjectName;

  /**
   * The three TextView parameters share the same type, so their order must stay in step with the
   * call in bind.
   */
  private RowClassroomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground,
      @NonNull RecyclerView rvSections, @NonNull TextView tvClass, @NonNull TextView tvSchoolName,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.rvSections = rvSections;
    this.tvClass = tvClass;
    this.tvSchoolName = tvSchoolName;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that neither uses a parent nor attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the returned root as the row, which
    // bind then casts.
    View root = inflater.inflate(R.layout.row_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowClassroomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run, ivBackground first and tvSubjectName last; if tvSchoolName is the only
    // absent view, the first three succeed and the fourth breaks with id set to R.id.tvSchoolName.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.rvSections;
      RecyclerView rvSections = ViewBindings.findChildViewById(rootView, id);
      if (rvSections == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // All five children exist at this point; only the root cast can still fail.
      return new RowClassroomBinding((ConstraintLayout) rootView, ivBackground, rvSections, tvClass,
          tvSchoolName, tvSubjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose text ends in the entry name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
