/*
 * Binds the communication_card layout, whose root is a CardView, to its two TextViews. Both
 * inflate methods pass the new root to bind. bind finds communication_body and then
 * communication_heading, throwing NullPointerException with the first missing id; otherwise the
 * private constructor keeps the root and both views in final fields.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunicationCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView communicationBody;

  @NonNull
  public final TextView communicationHeading;

  private CommunicationCardBinding(@NonNull CardView rootView, @NonNull TextView communicationBody,
      @NonNull TextView communicationHeading) {
    this.rootView = rootView;
    this.communicationBody = communicationBody;
    this.communicationHeading = communicationHeading;
  }

  /**
   * Returns the CardView root, so callers can use CardView methods on it without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it is attached by addView below when attachToParent
    // is true, and must then be non-null.
    View root = inflater.inflate(R.layout.communication_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicationCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Body is looked up before heading, so when both are missing the message names
      // communication_body.
      id = R.id.communication_body;
      TextView communicationBody = ViewBindings.findChildViewById(rootView, id);
      if (communicationBody == null) {
        break missingId;
      }

      id = R.id.communication_heading;
      TextView communicationHeading = ViewBindings.findChildViewById(rootView, id);
      if (communicationHeading == null) {
        break missingId;
      }

      // If rootView is not a CardView this cast throws ClassCastException, though only after both
      // lookups have succeeded.
      return new CommunicationCardBinding((CardView) rootView, communicationBody,
          communicationHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
