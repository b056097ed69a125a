/*
 * Gives typed access to the row_profile_selector layout: a CardView root holding an
 * AspectImageView and a TextView. Both inflate overloads pass the inflated root to bind, which
 * resolves the two children in a fixed order. If either child is absent, bind throws a
 * NullPointerException naming the first one not found. Field names are camel case, but the error
 * message uses the layout ids iv_profile_image and tv_profile_name.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowProfileSelectorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to CardView, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Declared as AspectImageView, so the view found under iv_profile_image must be that type for
   * the assignment from findChildViewById to succeed.
   */
  @NonNull
  public final AspectImageView ivProfileImage;

  @NonNull
  public final TextView tvProfileName;

  /**
   * Private, so objects are built only by bind after both children are found.
   */
  private RowProfileSelectorBinding(@NonNull CardView rootView,
      @NonNull AspectImageView ivProfileImage, @NonNull TextView tvProfileName) {
    this.rootView = rootView;
    this.ivProfileImage = ivProfileImage;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProfileSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProfileSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the card layout params for parent's type
    // without adding it yet, so the returned view is the card itself.
    View root = inflater.inflate(R.layout.row_profile_selector, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProfileSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_profile_image;
      AspectImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed.
      return new RowProfileSelectorBinding((CardView) rootView, ivProfileImage, tvProfileName);
    }
    // If both ids are absent, id holds iv_profile_image, because it is checked first, and the
    // message reads package:id/iv_profile_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
