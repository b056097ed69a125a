/*
 * Binds the alert_error_dialog layout: a CardView holding a message text with id tvDialogText and
 * a Button with id tvOkay. Both inflate overloads produce a detached card, optionally attach it,
 * and call bind. bind builds the holder when both ids are found and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertErrorDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDialogText;

  @NonNull
  public final Button tvOkay;

  private AlertErrorDialogBinding(@NonNull CardView rootView, @NonNull TextView tvDialogText,
      @NonNull Button tvOkay) {
    this.rootView = rootView;
    this.tvDialogText = tvDialogText;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned card stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertErrorDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvDialogText;
      TextView tvDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogText == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      // The result is assigned to a Button, so the layout must place a Button or a subclass under
      // tvOkay.
      Button tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a CardView for this cast.
      return new AlertErrorDialogBinding((CardView) rootView, tvDialogText, tvOkay);
    }
    // When tvDialogText is missing, the block is left before tvOkay is checked, so the message
    // names tvDialogText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
