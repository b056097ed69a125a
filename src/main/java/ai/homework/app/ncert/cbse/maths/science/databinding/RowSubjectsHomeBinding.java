/*
 * Binds R.layout.row_subjects_home, a ConstraintLayout row holding a RecyclerView and three
 * TextViews. Inflation goes through inflate, which passes the new root to bind. bind checks the
 * four ids in turn and throws on the first one that is missing, naming it. A successful bind
 * leaves every public field non-null and final.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowSubjectsHomeBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the passed view to ConstraintLayout before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested list inside the row. Its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView rvSubjects;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvSubjectName;

  private RowSubjectsHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSubjects, @NonNull TextView tvClass, @NonNull TextView tvSeeAll,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.rvSubjects = rvSubjects;
    this.tvClass = tvClass;
    this.tvSeeAll = tvSeeAll;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubjectsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is not added to any container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubjectsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the row's own root, which bind
    // depends on. Passing parent still lets layout params be built for it.
    View root = inflater.inflate(R.layout.row_subjects_home, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must not be null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubjectsHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run rvSubjects, tvClass, tvSeeAll, tvSubjectName. When one returns null the block
    // exits with id set to it. For example, a layout lacking tvSeeAll reports tvSeeAll, and
    // tvSubjectName is never checked.
    missingId: {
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

      id = R.id.tvSeeAll;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top view is not a ConstraintLayout.
      return new RowSubjectsHomeBinding((ConstraintLayout) rootView, rvSubjects, tvClass, tvSeeAll,
          tvSubjectName);
    }
    // Converts the id left over from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
