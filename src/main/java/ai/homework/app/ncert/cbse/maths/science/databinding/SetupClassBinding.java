/*
 * Binds the setup_class layout, a CoordinatorLayout root holding a text view, two progress bars,
 * two linear layouts, a frame layout and a scroll view, to typed final fields. inflate builds the
 * view tree from the layout resource and passes its root to bind. bind finds the seven children by
 * id in a fixed order and calls the private constructor only after all of them are found.
 * Otherwise the first absent child aborts the bind with a NullPointerException that names its
 * resource.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The java source, contains the databinding of setup class
 */
public final class SetupClassBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView nextSetupClass;

  @NonNull
  public final ProgressBar progressBarHome;

  @NonNull
  public final ProgressBar progressBarHome1;

  @NonNull
  public final LinearLayout setUp;

  @NonNull
  public final FrameLayout setUpButton;

  @NonNull
  public final LinearLayout setUpProgress;

  @NonNull
  public final ScrollView svScroll;

  private SetupClassBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView nextSetupClass,
      @NonNull ProgressBar progressBarHome, @NonNull ProgressBar progressBarHome1,
      @NonNull LinearLayout setUp, @NonNull FrameLayout setUpButton,
      @NonNull LinearLayout setUpProgress, @NonNull ScrollView svScroll) {
    this.rootView = rootView;
    this.nextSetupClass = nextSetupClass;
    this.progressBarHome = progressBarHome;
    this.progressBarHome1 = progressBarHome1;
    this.setUp = setUp;
    this.setUpButton = setUpButton;
    this.setUpProgress = setUpProgress;
    this.svScroll = svScroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent, so the root gets no layout params from
    // a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater derive layout params for the root
    // from that parent but still return the root; addView below attaches it only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.setup_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupClassBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported.
    int id;
    // Any break out of this labelled block skips the return and reaches the throw, with id still
    // holding the resource id of the view not found; e.g. if progressBarHome is absent, id is
    // R.id.progressBarHome at the break.
    missingId: {
      id = R.id.nextSetupClass;
      // The result type is inferred from the variable, so a view with this id but of another class
      // ends in ClassCastException rather than null.
      TextView nextSetupClass = ViewBindings.findChildViewById(rootView, id);
      if (nextSetupClass == null) {
        break missingId;
      }

      id = R.id.progressBarHome;
      ProgressBar progressBarHome = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHome == null) {
        break missingId;
      }

      id = R.id.progressBarHome1;
      ProgressBar progressBarHome1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHome1 == null) {
        break missingId;
      }

      id = R.id.setUp;
      LinearLayout setUp = ViewBindings.findChildViewById(rootView, id);
      if (setUp == null) {
        break missingId;
      }

      id = R.id.setUpButton;
      FrameLayout setUpButton = ViewBindings.findChildViewById(rootView, id);
      if (setUpButton == null) {
        break missingId;
      }

      id = R.id.setUpProgress;
      LinearLayout setUpProgress = ViewBindings.findChildViewById(rootView, id);
      if (setUpProgress == null) {
        break missingId;
      }

      id = R.id.svScroll;
      ScrollView svScroll = ViewBindings.findChildViewById(rootView, id);
      if (svScroll == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast fails if the layout
      // root is not a CoordinatorLayout.
      return new SetupClassBinding((CoordinatorLayout) rootView, nextSetupClass, progressBarHome,
          progressBarHome1, setUp, setUpButton, setUpProgress, svScroll);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
