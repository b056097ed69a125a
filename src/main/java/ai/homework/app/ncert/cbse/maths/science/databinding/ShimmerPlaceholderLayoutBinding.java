/*
 * Binds shimmer_placeholder_layout, a ConstraintLayout root with three image views and two text
 * views, to typed final fields, using the same ids and lookup order as
 * ShimmerPlaceholderClassroomBinding. inflate creates the tree from the layout resource and hands
 * its root to bind. bind checks each id in turn and builds the object only when all five views are
 * present. Otherwise it throws a NullPointerException that names the first absent one.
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

/**
 * The java source, contains the databinding of shimmer placeholder layout
 */
public final class ShimmerPlaceholderLayoutBinding implements ViewBinding {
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
   * Private: only bind calls it, after its lookups, so none of the public fields is null.
   */
  private ShimmerPlaceholderLayoutBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ShimmerPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to produce layout params here, and attaching is left to the addView
    // below so the returned view is the layout root rather than the parent; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.shimmer_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported.
    int id;
    // id records the lookup in progress, so on a break it names the view that failed; for example,
    // a layout lacking tvClass passes four checks and then reports tvClass.
    missingId: {
      id = R.id.shapeableImageView;
      // A view found under this id but of a different class fails the inferred cast with
      // ClassCastException.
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

      return new ShimmerPlaceholderLayoutBinding((ConstraintLayout) rootView, shapeableImageView,
          shapeableImageView2, shapeableImageView3, textView14, tvClass);
    }
    // getResourceName gives the package-qualified name of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
