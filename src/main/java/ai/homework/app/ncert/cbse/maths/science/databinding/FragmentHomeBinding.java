/*
 * Binds the fragment_home layout, whose root must be a CoordinatorLayout. bind takes the root
 * itself as clHome without a lookup, then finds the progress bar and the RecyclerView by id. It
 * throws a NullPointerException naming the first of them that is absent. Both inflate overloads
 * inflate the layout and end in bind, and clHome and getRoot return the same object.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same instance as the private root; bind assigns the root here rather than searching for it.
   */
  @NonNull
  public final CoordinatorLayout clHome;

  @NonNull
  public final ProgressBar progressBarHome;

  @NonNull
  public final RecyclerView rvHome;

  /**
   * Only bind calls this, passing the root twice, as rootView and as clHome.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clHome, @NonNull ProgressBar progressBarHome,
      @NonNull RecyclerView rvHome) {
    this.rootView = rootView;
    this.clHome = clHome;
    this.progressBarHome = progressBarHome;
    this.rvHome = rvHome;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the parent, if given, only shapes the layout params, and
    // the addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view error.
      CoordinatorLayout clHome = (CoordinatorLayout) rootView;

      id = R.id.progressBarHome;
      ProgressBar progressBarHome = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHome == null) {
        break missingId;
      }

      // Example: if progressBarHome is found but rvHome is not, id ends as R.id.rvHome after the
      // break, and the message names that id.
      id = R.id.rvHome;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      return new FragmentHomeBinding((CoordinatorLayout) rootView, clHome, progressBarHome, rvHome);
    }
    // Reached only by a break, with id set to whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
