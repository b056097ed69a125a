/*
 * Binds the fragment_subjects layout under a CoordinatorLayout root, exposing a LinearLayout, a
 * FrameLayout named nextBtnSub with a TextView, a progress bar and a RecyclerView as final fields.
 * Creation always flows inflate to bind; bind checks the five children in a fixed order and stops
 * at the first absent one, so a returned binding never has an unset field. The binding keeps no
 * state beyond these references.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSubjectsBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout to match the cast in bind; getRoot returns it with that type so
   * callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llLayoutSub;

  /**
   * Typed FrameLayout, so the view with id nextBtnSub in the layout must be a FrameLayout for bind
   * to succeed.
   */
  @NonNull
  public final FrameLayout nextBtnSub;

  @NonNull
  public final TextView nextSubjects;

  @NonNull
  public final ProgressBar progressBarSubject;

  @NonNull
  public final RecyclerView rvRecyclerSubjects;

  /**
   * Reachable only from bind, once every lookup has returned a non-null view.
   */
  private FragmentSubjectsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llLayoutSub, @NonNull FrameLayout nextBtnSub,
      @NonNull TextView nextSubjects, @NonNull ProgressBar progressBarSubject,
      @NonNull RecyclerView rvRecyclerSubjects) {
    this.rootView = rootView;
    this.llLayoutSub = llLayoutSub;
    this.nextBtnSub = nextBtnSub;
    this.nextSubjects = nextSubjects;
    this.progressBarSubject = progressBarSubject;
    this.rvRecyclerSubjects = rvRecyclerSubjects;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root; attaching is handled by the
    // check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subjects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters for error reporting only: if both nextSubjects and rvRecyclerSubjects are
    // missing, id is left at nextSubjects and that is the one named.
    missingId: {
      id = R.id.llLayoutSub;
      // The generic return is cast to the declared type here, so a mismatch between the layout's
      // widget and this type surfaces as ClassCastException.
      LinearLayout llLayoutSub = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutSub == null) {
        break missingId;
      }

      id = R.id.nextBtnSub;
      FrameLayout nextBtnSub = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnSub == null) {
        break missingId;
      }

      id = R.id.nextSubjects;
      TextView nextSubjects = ViewBindings.findChildViewById(rootView, id);
      if (nextSubjects == null) {
        break missingId;
      }

      id = R.id.progressBarSubject;
      ProgressBar progressBarSubject = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSubject == null) {
        break missingId;
      }

      id = R.id.rvRecyclerSubjects;
      RecyclerView rvRecyclerSubjects = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerSubjects == null) {
        break missingId;
      }

      // The root cast fails if the layout's root is anything other than a CoordinatorLayout.
      return new FragmentSubjectsBinding((CoordinatorLayout) rootView, llLayoutSub, nextBtnSub,
          nextSubjects, progressBarSubject, rvRecyclerSubjects);
    }
    // Only reached by a break, after which id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
