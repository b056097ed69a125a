/*
 * Binds the alert_error_dialog1 layout, a CardView with a head text, a body text and a Button.
 * bind looks up tvBody, tvHead and tvOkay in that order and returns the holder only when all three
 * exist. Otherwise it throws with the first missing id's resource name. The inflate overloads
 * inflate the layout detached and hand the result to bind.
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

public final class AlertErrorDialog1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHead;

  /**
   * tvOkay holds a Button even though its name starts with tv.
   */
  @NonNull
  public final Button tvOkay;

  private AlertErrorDialog1Binding(@NonNull CardView rootView, @NonNull TextView tvBody,
      @NonNull TextView tvHead, @NonNull Button tvOkay) {
    this.rootView = rootView;
    this.tvBody = tvBody;
    this.tvHead = tvHead;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertErrorDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    // The card is returned without a parent, so the caller decides where it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertErrorDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies parent's layout params without attaching. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_error_dialog1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertErrorDialog1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      // The lookup result is assigned to a Button, so the widget with id tvOkay must be a Button
      // or a subclass.
      Button tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // The CardView cast matches the return type of getRoot and fails for any other root element.
      return new AlertErrorDialog1Binding((CardView) rootView, tvBody, tvHead, tvOkay);
    }
    // If tvBody is present but tvHead is missing, id is R.id.tvHead here, and tvOkay is not looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
