/*
 * Gives typed access to the item_intent layout, whose ConstraintLayout root holds one TextView
 * child. bind looks up that child by id and reuses the root itself as clIntent, so clIntent and
 * getRoot() return the same object.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemIntentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cbCheckBoxIntent;

  @NonNull
  public final ConstraintLayout clIntent;

  private ItemIntentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cbCheckBoxIntent,
      @NonNull ConstraintLayout clIntent) {
    this.rootView = rootView;
    this.cbCheckBoxIntent = cbCheckBoxIntent;
    this.clIntent = clIntent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually so that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_intent, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.cbCheckBoxIntent;
      TextView cbCheckBoxIntent = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBoxIntent == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly. clIntent can therefore never be
      // missing; a root of the wrong type throws ClassCastException rather than the missing-view
      // error.
      ConstraintLayout clIntent = (ConstraintLayout) rootView;

      return new ItemIntentBinding((ConstraintLayout) rootView, cbCheckBoxIntent, clIntent);
    }
    // Only cbCheckBoxIntent can lead to this path, because it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
