/*
 * Wraps the activity_maintenance root and exposes a Lottie animation view and two text views as
 * final fields. Instances come only from bind, called directly or through inflate. bind looks up
 * each view by id in turn and throws a NullPointerException naming the first one not found, so
 * every field of a built instance is non-null.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewMaintenance;

  @NonNull
  public final TextView tvBodyMaintenanceAct;

  @NonNull
  public final TextView tvHeadingMaintenanceAct;

  private ActivityMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewMaintenance,
      @NonNull TextView tvBodyMaintenanceAct, @NonNull TextView tvHeadingMaintenanceAct) {
    this.rootView = rootView;
    this.animationViewMaintenance = animationViewMaintenance;
    this.tvBodyMaintenanceAct = tvBodyMaintenanceAct;
    this.tvHeadingMaintenanceAct = tvHeadingMaintenanceAct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; the root is added to parent
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and read after the block only when a lookup fails. For example,
    // if tvBody_maintenance_act is missing, the animation view is found first, the break leaves id
    // at that body id, and the heading is never searched.
    missingId: {
      id = R.id.animationView_maintenance;
      LottieAnimationView animationViewMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (animationViewMaintenance == null) {
        break missingId;
      }

      id = R.id.tvBody_maintenance_act;
      TextView tvBodyMaintenanceAct = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyMaintenanceAct == null) {
        break missingId;
      }

      id = R.id.tvHeading_maintenance_act;
      TextView tvHeadingMaintenanceAct = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingMaintenanceAct == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMaintenanceBinding((ConstraintLayout) rootView,
          animationViewMaintenance, tvBodyMaintenanceAct, tvHeadingMaintenanceAct);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
