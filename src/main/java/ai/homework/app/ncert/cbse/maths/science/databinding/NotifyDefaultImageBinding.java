/*
 * Wraps the notify_default_image layout, exposing an image and three text views under a
 * LinearLayout root. Its four fields and the ids behind them match NotifyDefaultBinding, and only
 * the layout resource it inflates differs. inflate builds the tree and calls bind, which looks up
 * the four ids in order. bind returns a binding only if all four are found and otherwise throws a
 * NullPointerException naming the first absent one.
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

public final class NotifyDefaultImageBinding implements ViewBinding {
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
   * Only assigns views whose presence bind has already confirmed.
   */
  private NotifyDefaultImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView pushImage,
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
  public static NotifyDefaultImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyDefaultImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the explicit addView below does that when
    // asked, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_default_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks is pushImage, tvBodyNotif, tvNumber, tvTitleNotif. If tvNumber and
   * tvTitleNotif are both missing, only tvNumber is reported. The root must be a LinearLayout for
   * the final cast.
   */
  @NonNull
  public static NotifyDefaultImageBinding bind(@NonNull View rootView) {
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

      return new NotifyDefaultImageBinding((LinearLayout) rootView, pushImage, tvBodyNotif,
          tvNumber, tvTitleNotif);
    }
    // Only reached via a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
