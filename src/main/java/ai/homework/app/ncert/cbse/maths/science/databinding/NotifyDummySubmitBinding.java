/*
 * Wraps the notify_dummy_submit layout, giving typed access to four TextViews under a LinearLayout
 * root. inflate creates the view tree and passes its root to bind. bind looks up tvBodyNotif,
 * tvCheckDetailsNotif, tvInitialNotif and tvTitleNotif in that order. It returns a filled binding
 * when all are present, or throws a NullPointerException with the resource name of the first one
 * it could not find.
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

public final class NotifyDummySubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBodyNotif;

  @NonNull
  public final TextView tvCheckDetailsNotif;

  @NonNull
  public final TextView tvInitialNotif;

  @NonNull
  public final TextView tvTitleNotif;

  /**
   * Assigns the four views and the root exactly as bind passed them, with no checks of its own.
   */
  private NotifyDummySubmitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBodyNotif,
      @NonNull TextView tvCheckDetailsNotif, @NonNull TextView tvInitialNotif,
      @NonNull TextView tvTitleNotif) {
    this.rootView = rootView;
    this.tvBodyNotif = tvBodyNotif;
    this.tvCheckDetailsNotif = tvCheckDetailsNotif;
    this.tvInitialNotif = tvInitialNotif;
    this.tvTitleNotif = tvTitleNotif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyDummySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyDummySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params here; the root is added to it only
    // below, and attachToParent true expects a non-null parent.
    View root = inflater.inflate(R.layout.notify_dummy_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any existing view that contains these ids. Lookups stop at the first miss, so if
   * tvInitialNotif and tvTitleNotif are both absent, only tvInitialNotif is named. A root that is
   * not a LinearLayout fails at the final cast.
   */
  @NonNull
  public static NotifyDummySubmitBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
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

      id = R.id.tvTitleNotif;
      TextView tvTitleNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotif == null) {
        break missingId;
      }

      return new NotifyDummySubmitBinding((LinearLayout) rootView, tvBodyNotif, tvCheckDetailsNotif,
          tvInitialNotif, tvTitleNotif);
    }
    // Reached only after a break, when id still names the missing view; getResourceName turns it
    // into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
