/*
 * Wraps the notify_default layout, exposing one image and three text views under a LinearLayout
 * root. Either inflate method inflates the layout and passes the root to bind. bind finds
 * pushImage, tvBodyNotif, tvNumber and tvTitleNotif in that order and returns a binding only when
 * all four exist; otherwise it throws a NullPointerException carrying the first missing id.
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

public final class NotifyDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pushImage;

  @NonNull
  public final TextView tvBodyNotif;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitleNotif;

  /**
   * Receives views that bind has already checked for null, so it only assigns them.
   */
  private NotifyDefaultBinding(@NonNull LinearLayout rootView, @NonNull ImageView pushImage,
      @NonNull TextView tvBodyNotif, @NonNull TextView tvNumber, @NonNull TextView tvTitleNotif) {
    this.rootView = rootView;
    this.pushImage = pushImage;
    this.tvBodyNotif = tvBodyNotif;
    this.tvNumber = tvNumber;
    this.tvTitleNotif = tvTitleNotif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below keeps the root from being added twice;
    // attachToParent true expects a non-null parent.
    View root = inflater.inflate(R.layout.notify_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be used on a view inflated elsewhere. The root must be a LinearLayout for the final
   * cast to succeed, and if two views are missing, the one looked up earlier is reported.
   */
  @NonNull
  public static NotifyDefaultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.pushImage;
      ImageView pushImage = ViewBindings.findChildViewById(rootView, id);
      if (pushImage == null) {
        break missingId;
      }

      id = R.id.tvBodyNotif;
      TextView tvBodyNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyNotif == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitleNotif;
      TextView tvTitleNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotif == null) {
        break missingId;
      }

      return new NotifyDefaultBinding((LinearLayout) rootView, pushImage, tvBodyNotif, tvNumber,
          tvTitleNotif);
    }
    // id holds the id that broke out of the block, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
