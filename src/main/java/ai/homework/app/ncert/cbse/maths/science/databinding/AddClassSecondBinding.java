/*
 * Binds the add_class_second layout: a CardView root around a LinearLayout with id llAddClassName.
 * The inflate overloads inflate the layout detached, optionally add it to a parent, then call
 * bind. bind looks up the single child and throws a NullPointerException naming its id if the
 * child is absent.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddClassSecondBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llAddClassName;

  private AddClassSecondBinding(@NonNull CardView rootView, @NonNull LinearLayout llAddClassName) {
    this.rootView = rootView;
    this.llAddClassName = llAddClassName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddClassSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddClassSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.add_class_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddClassSecondBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llAddClassName;
      LinearLayout llAddClassName = ViewBindings.findChildViewById(rootView, id);
      if (llAddClassName == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException, even though the
      // lookup succeeded.
      return new AddClassSecondBinding((CardView) rootView, llAddClassName);
    }
    // With one lookup, reaching this line means llAddClassName was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
