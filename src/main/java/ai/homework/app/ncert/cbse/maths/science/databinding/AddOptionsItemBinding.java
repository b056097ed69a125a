/*
 * Binds the add_options_item layout, a CardView holding eleven named views that include an edit
 * field, four image views, two LinearLayouts, a SwitchCompat and three text views. Both inflate
 * overloads create the card detached, optionally add it to the parent, and pass it to bind. bind
 * checks the eleven ids one after another in field order and builds the holder only if all are
 * found. The first missing id stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddOptionsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etEditText;

  @NonNull
  public final ImageView ivBin;

  @NonNull
  public final ImageView ivCrossButton;

  @NonNull
  public final ImageView ivUploadImage;

  @NonNull
  public final ImageView ivUploadImageb;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llImageAdded;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final TextView textSwitch;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvOptionHeader;

  /**
   * Arguments are positional and several share a type: four ImageViews, three TextViews and two
   * LinearLayouts. Reordering arguments here or at the call in bind would still compile but store
   * views in the wrong fields.
   */
  private AddOptionsItemBinding(@NonNull CardView rootView, @NonNull EditText etEditText,
      @NonNull ImageView ivBin, @NonNull ImageView ivCrossButton, @NonNull ImageView ivUploadImage,
      @NonNull ImageView ivUploadImageb, @NonNull LinearLayout llBackground,
      @NonNull LinearLayout llImageAdded, @NonNull SwitchCompat switch1,
      @NonNull TextView textSwitch, @NonNull TextView tvError, @NonNull TextView tvOptionHeader) {
    this.rootView = rootView;
    this.etEditText = etEditText;
    this.ivBin = ivBin;
    this.ivCrossButton = ivCrossButton;
    this.ivUploadImage = ivUploadImage;
    this.ivUploadImageb = ivUploadImageb;
    this.llBackground = llBackground;
    this.llImageAdded = llImageAdded;
    this.switch1 = switch1;
    this.textSwitch = textSwitch;
    this.tvError = tvError;
    this.tvOptionHeader = tvOptionHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached card with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent only provides layout params; a true attachToParent then
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.add_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOptionsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order the fields are declared, so a missing view is reported only after
    // every earlier id was found.
    missingId: {
      id = R.id.etEditText;
      EditText etEditText = ViewBindings.findChildViewById(rootView, id);
      if (etEditText == null) {
        break missingId;
      }

      id = R.id.ivBin;
      ImageView ivBin = ViewBindings.findChildViewById(rootView, id);
      if (ivBin == null) {
        break missingId;
      }

      id = R.id.ivCrossButton;
      ImageView ivCrossButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossButton == null) {
        break missingId;
      }

      id = R.id.ivUploadImage;
      ImageView ivUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImage == null) {
        break missingId;
      }

      // ivUploadImageb is a distinct id from ivUploadImage, and each must exist in the layout.
      id = R.id.ivUploadImageb;
      ImageView ivUploadImageb = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImageb == null) {
        break missingId;
      }

      id = R.id.llBackground;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.llImageAdded;
      LinearLayout llImageAdded = ViewBindings.findChildViewById(rootView, id);
      if (llImageAdded == null) {
        break missingId;
      }

      // The result is typed as SwitchCompat, so the widget with this id must be a SwitchCompat or
      // a subclass.
      id = R.id.switch1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.textSwitch;
      TextView textSwitch = ViewBindings.findChildViewById(rootView, id);
      if (textSwitch == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvOptionHeader;
      TextView tvOptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionHeader == null) {
        break missingId;
      }

      // Reached only after all eleven views are found. The root must be a CardView for the cast to
      // succeed.
      return new AddOptionsItemBinding((CardView) rootView, etEditText, ivBin, ivCrossButton,
          ivUploadImage, ivUploadImageb, llBackground, llImageAdded, switch1, textSwitch, tvError,
          tvOptionHeader);
    }
    // id names the first failed lookup. For example, if the first seven views exist but switch1
    // does not, the message carries the resource name of R.id.switch1, and textSwitch, tvError and
    // tvOptionHeader are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
