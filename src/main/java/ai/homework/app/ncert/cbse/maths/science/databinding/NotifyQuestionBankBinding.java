/*
 * Maps the notify_question_bank layout onto a binding object with a LinearLayout root and five
 * text views. inflate builds the tree, then bind checks the children one id at a time. The first
 * absent child aborts with an exception; otherwise the private constructor captures all six views
 * in final fields that getRoot and callers read.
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

public final class NotifyQuestionBankBinding implements ViewBinding {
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

  private NotifyQuestionBankBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBodyNotif,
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
  public static NotifyQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a parentless, unattached inflate; the result is not in any hierarchy until the
    // caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. It is added to explicitly below when
    // attachToParent is set, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.notify_question_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyQuestionBankBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Each break skips the return, so control falls through to the error path only when some
    // lookup returned null.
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

      // rootView is cast here, so bind throws ClassCastException rather than the missing-view
      // error if the given view is not a LinearLayout.
      return new NotifyQuestionBankBinding((LinearLayout) rootView, tvBodyNotif,
          tvCheckDetailsNotif, tvInitialNotif, tvNumber, tvTitleNotif);
    }
    // The reported name comes from rootView's resources, for example ending in
    // :id/tvCheckDetailsNotif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
