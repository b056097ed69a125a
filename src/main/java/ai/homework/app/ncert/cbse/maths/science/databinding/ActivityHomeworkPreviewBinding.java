/*
 * Binds the activity_homework_preview layout: inflate builds the view tree and hands it to bind,
 * which looks up the one required child, a FragmentContainerView, and either throws naming its ID
 * or returns an instance holding that child and the root.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHomeworkPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView flutterView;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after its null
   * check has passed.
   */
  private ActivityHomeworkPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView flutterView) {
    this.rootView = rootView;
    this.flutterView = flutterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the root take layout parameters from the parent
    // without being attached. Attaching happens below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_homework_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens at this assignment, so a view with this ID but of another class throws
      // ClassCastException instead of being reported missing.
      FragmentContainerView flutterView = ViewBindings.findChildViewById(rootView, R.id.flutterView);
      if (flutterView == null) {
        id = R.id.flutterView;
        break missingId;
      }

      return new ActivityHomeworkPreviewBinding((ConstraintLayout) rootView, flutterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
