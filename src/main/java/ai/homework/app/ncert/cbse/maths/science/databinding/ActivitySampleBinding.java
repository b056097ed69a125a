/*
 * Binds activity_sample, a ConstraintLayout root with one RecyclerView, rvHero. inflate builds the
 * layout, and bind checks that rvHero exists before wrapping both views.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHero;

  private ActivitySampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHero) {
    this.rootView = rootView;
    this.rvHero = rvHero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. parent only sets layout params, and the flag below
    // decides attachment.
    View root = inflater.inflate(R.layout.activity_sample, parent, false);
    if (attachToParent) {
      // attachToParent set with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, its ID is reported.
    int id;
    missingId: {
      id = R.id.rvHero;
      // Null when no descendant has the ID rvHero, which sends control past the return to the
      // throw.
      RecyclerView rvHero = ViewBindings.findChildViewById(rootView, id);
      if (rvHero == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySampleBinding((ConstraintLayout) rootView, rvHero);
    }
    // id can only be R.id.rvHero here, since that is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
