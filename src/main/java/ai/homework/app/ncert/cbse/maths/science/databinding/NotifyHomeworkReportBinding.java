/*
 * Gives typed access to the notify_homework_report layout's LinearLayout root, its push image and
 * four text views. Both inflate overloads end in bind, which finds each child by id and either
 * builds the binding or throws naming the first id it could not find. Because the constructor is
 * private, every instance holds all five views.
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

public final class NotifyHomeworkReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pushImage;

  @NonNull
  public final TextView tvBodyNotif;

  @NonNull
  public final TextView tvNotificationButton;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitleNotif;

  private NotifyHomeworkReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView pushImage,
      @NonNull TextView tvBodyNotif, @NonNull TextView tvNotificationButton,
      @NonNull TextView tvNumber, @NonNull TextView tvTitleNotif) {
    this.rootView = rootView;
    this.pushImage = pushImage;
    this.tvBodyNotif = tvBodyNotif;
    this.tvNotificationButton = tvNotificationButton;
    this.tvNumber = tvNumber;
    this.tvTitleNotif = tvTitleNotif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyHomeworkReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyHomeworkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build root's layout params from
    // that parent while still returning root itself. An attachToParent of true therefore needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.notify_homework_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyHomeworkReportBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Lookups run in field order, so with both tvNumber and tvTitleNotif absent the break leaves
    // id at R.id.tvNumber and only that one is reported.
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

      id = R.id.tvNotificationButton;
      TextView tvNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationButton == null) {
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

      // The cast needs the layout's root to be a LinearLayout; another root type fails here with
      // ClassCastException.
      return new NotifyHomeworkReportBinding((LinearLayout) rootView, pushImage, tvBodyNotif,
          tvNotificationButton, tvNumber, tvTitleNotif);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in something
    // like :id/tvNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
