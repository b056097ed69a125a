/*
 * Binds the sub_topic_row layout, whose root is a ConstraintLayout, to a binding holding its one
 * required child, the RecyclerView rvRecyclerDropDown. inflate builds the view tree and hands its
 * root to bind. bind looks that child up by ID and throws a NullPointerException naming the ID
 * when it is absent.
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

public final class SubTopicRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecyclerDropDown;

  private SubTopicRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecyclerDropDown) {
    this.rootView = rootView;
    this.rvRecyclerDropDown = rvRecyclerDropDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTopicRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no container layout
    // params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubTopicRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.sub_topic_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTopicRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvRecyclerDropDown;
      RecyclerView rvRecyclerDropDown = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerDropDown == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SubTopicRowBinding((ConstraintLayout) rootView, rvRecyclerDropDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
