/*
 * Binds the class_joined layout, a LinearLayout holding four text views, and hands them out as
 * typed fields. Callers either inflate through one of the two inflate overloads or pass an already
 * inflated root to bind; all paths meet in bind, which verifies the four children in order. A
 * binding is created only when all four are present; otherwise a NullPointerException names the
 * first missing id.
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

public final class ClassJoinedBinding implements ViewBinding {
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

  private ClassJoinedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBodyNotif,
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
  public static ClassJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflating without a parent; the view is returned detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater, so the returned view is always the layout root
    // that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.class_joined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassJoinedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The four lookups search the views under rootView in the order tvBodyNotif,
    // tvCheckDetailsNotif, tvInitialNotif, tvTitleNotif, and the first null skips the rest.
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

      // Reached only when all four text views were found; the cast fails if the layout's root is
      // no longer a LinearLayout.
      return new ClassJoinedBinding((LinearLayout) rootView, tvBodyNotif, tvCheckDetailsNotif,
          tvInitialNotif, tvTitleNotif);
    }
    // If only tvInitialNotif were missing, the two earlier lookups succeed, id ends as
    // R.id.tvInitialNotif, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
