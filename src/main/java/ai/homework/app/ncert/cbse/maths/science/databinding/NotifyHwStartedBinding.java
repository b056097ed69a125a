/*
 * Holds typed references to the five text views of the notify_hw_started layout plus its
 * LinearLayout root. Callers get an instance only from inflate or bind. inflate creates the view
 * tree and hands it to bind, which resolves every child by id before the private constructor
 * stores them in final fields.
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

public final class NotifyHwStartedBinding implements ViewBinding {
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
   * Only reached from bind after all five lookups succeed, so none of the stored fields is null.
   */
  private NotifyHwStartedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBodyNotif,
      @NonNull TextView tvCheckDetailsNotif, @NonNull TextView tvInitialNotif,
      @NonNull TextView tvNumber, @NonNull TextView tvTitleNotif) {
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
  public static NotifyHwStartedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout_ attributes are not turned into layout params, so
    // the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyHwStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with attachToParent false keeps the return value the
    // inflated root instead of parent.
    View root = inflater.inflate(R.layout.notify_hw_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyHwStartedBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    // For example, a layout lacking tvInitialNotif stops here before tvNumber and tvTitleNotif are
    // ever searched.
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

      return new NotifyHwStartedBinding((LinearLayout) rootView, tvBodyNotif, tvCheckDetailsNotif,
          tvInitialNotif, tvNumber, tvTitleNotif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
