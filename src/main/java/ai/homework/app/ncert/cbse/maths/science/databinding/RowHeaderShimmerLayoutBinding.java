/*
 * Gives typed access to the views of the row_header_shimmer_layout layout: a ConstraintLayout root
 * holding three ImageViews and two TextViews. Callers can inflate the layout through either
 * inflate overload, both of which end in bind, or they can call bind on a view they already have.
 * bind resolves all five children once, up front, so the public fields are final and set before
 * any caller sees the object. A layout that lacks one of the ids fails at bind time with a
 * NullPointerException, not at a later use of the field.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowHeaderShimmerLayoutBinding implements ViewBinding {
  /**
   * Root of the hierarchy, returned by getRoot; bind casts it to ConstraintLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView shapeableImageView;

  @NonNull
  public final ImageView shapeableImageView2;

  @NonNull
  public final ImageView shapeableImageView3;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView tvClass;

  /**
   * Private, so instances come only from bind, which has already checked every child for null.
   */
  private RowHeaderShimmerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shapeableImageView, @NonNull ImageView shapeableImageView2,
      @NonNull ImageView shapeableImageView3, @NonNull TextView textView14,
      @NonNull TextView tvClass) {
    this.rootView = rootView;
    this.shapeableImageView = shapeableImageView;
    this.shapeableImageView2 = shapeableImageView2;
    this.shapeableImageView3 = shapeableImageView3;
    this.textView14 = textView14;
    this.tvClass = tvClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RowHeaderShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHeaderShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view, so the returned view is the layout root itself, which
    // bind needs.
    View root = inflater.inflate(R.layout.row_header_shimmer_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHeaderShimmerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.shapeableImageView;
      ImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.shapeableImageView2;
      ImageView shapeableImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView2 == null) {
        break missingId;
      }

      id = R.id.shapeableImageView3;
      ImageView shapeableImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView3 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new RowHeaderShimmerLayoutBinding((ConstraintLayout) rootView, shapeableImageView,
          shapeableImageView2, shapeableImageView3, textView14, tvClass);
    }
    // id still holds the first id whose lookup failed. If textView14 and tvClass are both absent,
    // the message names textView14, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
