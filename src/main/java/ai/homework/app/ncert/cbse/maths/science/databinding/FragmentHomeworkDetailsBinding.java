/*
 * Binds the fragment_homework_details layout, whose root is a FrameLayout holding a progress bar
 * and two RecyclerViews. bind finds those three views by id in order and throws a
 * NullPointerException naming the first that is absent. Both inflate overloads inflate the layout
 * and finish in bind. Callers then use the fields directly, with getRoot giving the FrameLayout.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeworkDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBarHwDetails;

  @NonNull
  public final RecyclerView rvListHwDetails;

  /**
   * A second, separate RecyclerView; this binding sets no adapter or layout manager on it or on
   * rvListHwDetails.
   */
  @NonNull
  public final RecyclerView rvPdfQuestions;

  private FragmentHomeworkDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBarHwDetails, @NonNull RecyclerView rvListHwDetails,
      @NonNull RecyclerView rvPdfQuestions) {
    // Only bind calls this, after all three views are found.
    this.rootView = rootView;
    this.progressBarHwDetails = progressBarHwDetails;
    this.rvListHwDetails = rvListHwDetails;
    this.rvPdfQuestions = rvPdfQuestions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_homework_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // A null lookup breaks out of this block with id still naming the failed view; the lookups
    // after it are skipped.
    missingId: {
      id = R.id.progressBarHwDetails;
      ProgressBar progressBarHwDetails = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHwDetails == null) {
        break missingId;
      }

      id = R.id.rvListHwDetails;
      RecyclerView rvListHwDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvListHwDetails == null) {
        break missingId;
      }

      // Example: if both earlier views are found but rvPdfQuestions is not, id ends as
      // R.id.rvPdfQuestions and the message names it.
      id = R.id.rvPdfQuestions;
      RecyclerView rvPdfQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvPdfQuestions == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new FragmentHomeworkDetailsBinding((FrameLayout) rootView, progressBarHwDetails,
          rvListHwDetails, rvPdfQuestions);
    }
    // Reached only through a break, turning the failed id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
