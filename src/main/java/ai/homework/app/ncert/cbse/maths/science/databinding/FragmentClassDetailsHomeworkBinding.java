/*
 * Inflates fragment_class_details_homework, or accepts a root inflated elsewhere, and exposes
 * three required descendants beneath a ConstraintLayout root: a LinearLayout, a ProgressBar and a
 * RecyclerView. Both inflate overloads end in bind. bind checks the three ids in order and either
 * constructs the instance or throws naming the first missing one, so a returned object has no null
 * field.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentClassDetailsHomeworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCreateHomework;

  @NonNull
  public final ProgressBar progressBarHome;

  @NonNull
  public final RecyclerView rvListHwDetails;

  private FragmentClassDetailsHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCreateHomework, @NonNull ProgressBar progressBarHome,
      @NonNull RecyclerView rvListHwDetails) {
    this.rootView = rootView;
    this.llCreateHomework = llCreateHomework;
    this.progressBarHome = progressBarHome;
    this.rvListHwDetails = rvListHwDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassDetailsHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassDetailsHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; with attachToParent true, addView runs here
    // and a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_class_details_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassDetailsHomeworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If ll_create_homework and rvListHwDetails were both absent, the first check breaks out and
    // the message names ll_create_homework only.
    missingId: {
      id = R.id.ll_create_homework;
      LinearLayout llCreateHomework = ViewBindings.findChildViewById(rootView, id);
      if (llCreateHomework == null) {
        break missingId;
      }

      id = R.id.progress_bar_home;
      ProgressBar progressBarHome = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHome == null) {
        break missingId;
      }

      id = R.id.rvListHwDetails;
      RecyclerView rvListHwDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvListHwDetails == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the inflated root is another
      // type.
      return new FragmentClassDetailsHomeworkBinding((ConstraintLayout) rootView, llCreateHomework,
          progressBarHome, rvListHwDetails);
    }
    // Converts the numeric id to its resource name only on this failure path, so the message stays
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
