/*
 * Binds activity_recycler, whose ConstraintLayout root holds an ARIndicatorView, a RelativeLayout
 * and a RecyclerView. inflate builds the tree and hands it to bind, which finds the three children
 * by ID before creating the binding. A missing child ends in a NullPointerException naming its ID.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.arindicatorview.ARIndicatorView;

public final class ActivityRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from the com.arindicatorview library but is found and bound like the framework views.
   */
  @NonNull
  public final ARIndicatorView arIndicatorView;

  @NonNull
  public final RelativeLayout rlCircle;

  @NonNull
  public final RecyclerView rvRecyclerView;

  /**
   * Private, so bind is the only path that creates instances.
   */
  private ActivityRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ARIndicatorView arIndicatorView, @NonNull RelativeLayout rlCircle,
      @NonNull RecyclerView rvRecyclerView) {
    this.rootView = rootView;
    this.arIndicatorView = arIndicatorView;
    this.rlCircle = rlCircle;
    this.rvRecyclerView = rvRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_recycler, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // id is updated before every lookup so that the error path can report the one that failed.
      id = R.id.arIndicatorView;
      ARIndicatorView arIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (arIndicatorView == null) {
        break missingId;
      }

      id = R.id.rlCircle;
      RelativeLayout rlCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlCircle == null) {
        break missingId;
      }

      id = R.id.rvRecyclerView;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new ActivityRecyclerBinding((ConstraintLayout) rootView, arIndicatorView, rlCircle,
          rvRecyclerView);
    }
    // Converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
