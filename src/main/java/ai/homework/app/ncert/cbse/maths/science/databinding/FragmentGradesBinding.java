/*
 * Binds the fragment_grades layout so callers can reach its views through public final fields
 * instead of repeated lookups. Either inflate overload inflates the layout and passes the root to
 * bind, which finds five child views by id in order. It throws a NullPointerException naming the
 * first one missing. getRoot returns the root, which must be a ConstraintLayout.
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

public final class FragmentGradesBinding implements ViewBinding {
  /**
   * Private layout root, returned by getRoot and cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gradesNextButton;

  @NonNull
  public final RecyclerView rvClassGrid;

  @NonNull
  public final TextView tryAgain;

  /**
   * A nested ConstraintLayout found by id, a different object from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout tryAgainLayout;

  @NonNull
  public final TextView tvGradeHeader;

  /**
   * Only bind calls this, once all five views are known to be non-null.
   */
  private FragmentGradesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gradesNextButton, @NonNull RecyclerView rvClassGrid,
      @NonNull TextView tryAgain, @NonNull ConstraintLayout tryAgainLayout,
      @NonNull TextView tvGradeHeader) {
    this.rootView = rootView;
    this.gradesNextButton = gradesNextButton;
    this.rvClassGrid = rvClassGrid;
    this.tryAgain = tryAgain;
    this.tryAgainLayout = tryAgainLayout;
    this.tvGradeHeader = tvGradeHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; passing attachToParent as
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_grades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradesBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each lookup sets id before searching, so when a break leaves this labeled block id names the
    // first view not found; lookups after it never run.
    missingId: {
      id = R.id.gradesNextButton;
      TextView gradesNextButton = ViewBindings.findChildViewById(rootView, id);
      if (gradesNextButton == null) {
        break missingId;
      }

      id = R.id.rvClassGrid;
      RecyclerView rvClassGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvClassGrid == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // Example: if tryAgainLayout is missing, the three earlier views are found, id ends as
      // R.id.tryAgainLayout, and the message is the fixed prefix followed by that id's resource
      // name.
      id = R.id.tryAgainLayout;
      ConstraintLayout tryAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainLayout == null) {
        break missingId;
      }

      id = R.id.tvGradeHeader;
      TextView tvGradeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeHeader == null) {
        break missingId;
      }

      // Only reached with all five views non-null; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentGradesBinding((ConstraintLayout) rootView, gradesNextButton, rvClassGrid,
          tryAgain, tryAgainLayout, tvGradeHeader);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
