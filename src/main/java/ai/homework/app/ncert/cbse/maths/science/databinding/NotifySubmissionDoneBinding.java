/*
 * Binds the notify_submission_done layout: a LinearLayout root holding five text views reached
 * through public final fields. inflate always hands its tree to bind, the only caller of the
 * private constructor. bind can also be used on its own for a view tree inflated elsewhere,
 * provided that tree has the same ids and root type.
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

public final class NotifySubmissionDoneBinding implements ViewBinding {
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

  private NotifySubmissionDoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBodyNotif,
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
  public static NotifySubmissionDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root gets no layout params from XML, because no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifySubmissionDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards means inflate returns the inflated root, which
    // bind needs, instead of parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.notify_submission_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifySubmissionDoneBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Each failed check breaks with id already set to that view's id. So, for example, a missing
    // tvTitleNotif is reported only after the first four lookups succeed.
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

      // A root that is not a LinearLayout throws ClassCastException here even when every child was
      // found.
      return new NotifySubmissionDoneBinding((LinearLayout) rootView, tvBodyNotif,
          tvCheckDetailsNotif, tvInitialNotif, tvNumber, tvTitleNotif);
    }
    // The message carries the full resource name, so the missing view can be identified without
    // mapping numeric ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
