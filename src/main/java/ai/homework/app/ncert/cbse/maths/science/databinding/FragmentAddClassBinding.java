/*
 * Wraps the fragment_add_class layout, a ConstraintLayout root with one required LinearLayout,
 * llAddClass. inflate builds the tree and calls bind, which either returns the binding or throws a
 * NullPointerException naming llAddClass.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAddClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this class binds; any other view in the layout can be reached only through
   * getRoot.
   */
  @NonNull
  public final LinearLayout llAddClass;

  private FragmentAddClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAddClass) {
    this.rootView = rootView;
    this.llAddClass = llAddClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout_ attributes are ignored, because there is no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_class, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llAddClass;
      LinearLayout llAddClass = ViewBindings.findChildViewById(rootView, id);
      if (llAddClass == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAddClassBinding((ConstraintLayout) rootView, llAddClass);
    }
    // Only one lookup exists, so reaching this line always means llAddClass was not found, and the
    // message ends with package:id/llAddClass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
