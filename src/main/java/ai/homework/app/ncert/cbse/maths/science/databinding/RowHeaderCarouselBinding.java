/*
 * Gives typed handles on the row_header_carousel layout, whose root is an AspectCardView, to a
 * Guideline, an AspectImageView and two text views. Both inflate overloads finish in bind. bind
 * checks guideline3, ivCardImage, tvItemDescription and tvItemTitle in turn, and only then casts
 * the root and builds the binding. An id that is not found stops the checks and becomes a
 * NullPointerException carrying that id's resource name.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectCardView;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowHeaderCarouselBinding implements ViewBinding {
  @NonNull
  private final AspectCardView rootView;

  /**
   * The Guideline is looked up and required like the visible children, so removing it from the
   * layout makes bind throw even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AspectImageView ivCardImage;

  /**
   * tvItemDescription is an AppCompatTextView while tvItemTitle is a plain TextView; a layout
   * declaring a different class under either id fails the cast at assignment in bind.
   */
  @NonNull
  public final AppCompatTextView tvItemDescription;

  @NonNull
  public final TextView tvItemTitle;

  private RowHeaderCarouselBinding(@NonNull AspectCardView rootView, @NonNull Guideline guideline3,
      @NonNull AspectImageView ivCardImage, @NonNull AppCompatTextView tvItemDescription,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.ivCardImage = ivCardImage;
    this.tvItemDescription = tvItemDescription;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public AspectCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHeaderCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHeaderCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_header_carousel, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHeaderCarouselBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ivCardImage;
      AspectImageView ivCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImage == null) {
        break missingId;
      }

      id = R.id.tvItemDescription;
      AppCompatTextView tvItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescription == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast to AspectCardView fails with ClassCastException if the root view is a different
      // kind of card or layout, even after all four children were found.
      return new RowHeaderCarouselBinding((AspectCardView) rootView, guideline3, ivCardImage,
          tvItemDescription, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
