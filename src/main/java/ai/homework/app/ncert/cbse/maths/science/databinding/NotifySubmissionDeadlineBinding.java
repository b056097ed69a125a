/*
 * Wraps the notify_submission_deadline layout in a ViewBinding with a LinearLayout root and five
 * text views. inflate produces the view tree and delegates to bind, which searches for each
 * required child by id in a fixed order. On success it returns a binding whose final fields point
 * at views inside that tree; on failure it throws a NullPointerException naming the missing id.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotifySubmissionDeadlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBodyNotif;

  @NonNull
  public final TextView tvCheckDetailsNotif;

  @NonNull
  public final TextView tvInitialNotif;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitleNotif;

  /**
   * Every argument comes from bind's successful lookups, and the constructor stores them as given
   * without further checks.
   */
  private NotifySubmissionDeadlineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBodyNotif, @NonNull TextView tvCheckDetailsNotif,
      @NonNull TextView tvInitialNotif, @NonNull TextView tvNumber,
      @NonNull TextView tvTitleNotif) {
    this.rootView = rootView;
    this.tvBodyNotif = tvBodyNotif;
    this.tvCheckDetailsNotif = tvCheckDetailsNotif;
    this.tvInitialNotif = tvInitialNotif;
    this.tvNumber = tvNumber;
    this.tvTitleNotif = tvTitleNotif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifySubmissionDeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifySubmissionDeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false gives root parent-derived layout params while
    // returning root, not parent, to bind.
    View root = inflater.inflate(R.layout.notify_submission_deadline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifySubmissionDeadlineBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Order matters for the report: with tvBodyNotif present but tvCheckDetailsNotif and tvNumber
    // missing, id is R.id.tvCheckDetailsNotif when the block breaks, and later ids are not tried.
    missingId: {
      id = R.id.tvBodyNotif;
      TextView tvBodyNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyNotif == null) {
        break missingId;
      }

      id = R.id.tvCheckDetailsNotif;
      TextView tvCheckDetailsNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetailsNotif == null) {
        break missingId;
      }

      id = R.id.tvInitialNotif;
      TextView tvInitialNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialNotif == null) {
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

      // Casting here makes a LinearLayout root a precondition of bind.
      return new NotifySubmissionDeadlineBinding((LinearLayout) rootView, tvBodyNotif,
          tvCheckDetailsNotif, tvInitialNotif, tvNumber, tvTitleNotif);
    }
    // Reached only via a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
