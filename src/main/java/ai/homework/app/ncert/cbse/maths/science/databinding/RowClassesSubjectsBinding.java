/*
 * Binds the row_classes_subjects layout to an image, a nested RecyclerView and a class label under
 * a ConstraintLayout root. A binding is built only by bind, after all three children are found,
 * whether the view came from inflate or from elsewhere.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowClassesSubjectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  /**
   * This is a nested list; the binding sets neither adapter nor layout manager, so the
   * RecyclerView shows nothing until a caller provides them.
   */
  @NonNull
  public final RecyclerView rvSubjects;

  @NonNull
  public final TextView tvClass;

  private RowClassesSubjectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull RecyclerView rvSubjects,
      @NonNull TextView tvClass) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.rvSubjects = rvSubjects;
    this.tvClass = tvClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowClassesSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so root layout attributes that need a parent are not
    // applied until the view is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowClassesSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag is honoured by addView below, so bind always receives
    // the row root.
    View root = inflater.inflate(R.layout.row_classes_subjects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowClassesSubjectsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks appCompatImageView2, rvSubjects and tvClass in that order and exits at the first gap.
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.rvSubjects;
      RecyclerView rvSubjects = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjects == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new RowClassesSubjectsBinding((ConstraintLayout) rootView, appCompatImageView2,
          rvSubjects, tvClass);
    }
    // id still names the view whose lookup failed, for example R.id.rvSubjects if the image was
    // found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
