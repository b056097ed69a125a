/*
 * Binds the notify_test layout, exposing its LinearLayout root, one image view and one text view.
 * inflate creates the tree and passes it to bind, which needs both children present before the
 * private constructor stores them.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotifyTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewExpanded;

  @NonNull
  public final TextView textViewExpanded;

  private NotifyTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewExpanded,
      @NonNull TextView textViewExpanded) {
    this.rootView = rootView;
    this.imageViewExpanded = imageViewExpanded;
    this.textViewExpanded = textViewExpanded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes root's layout params here. Attachment is a separate addView, so the
    // returned view is root itself.
    View root = inflater.inflate(R.layout.notify_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyTestBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // There are only two lookups, image_view_expanded before text_view_expanded, so if both are
    // absent the error names image_view_expanded.
    missingId: {
      id = R.id.image_view_expanded;
      ImageView imageViewExpanded = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpanded == null) {
        break missingId;
      }

      id = R.id.text_view_expanded;
      TextView textViewExpanded = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpanded == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, else ClassCastException.
      return new NotifyTestBinding((LinearLayout) rootView, imageViewExpanded, textViewExpanded);
    }
    // getResourceName gives the package:type/entry form for the id left by the break, for example
    // ending in :id/text_view_expanded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
