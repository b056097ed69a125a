/*
 * Binds the activity_date_picker layout by looking up eleven child views by id under a
 * ConstraintLayout root and holding them in final public fields. The inflate overloads chain into
 * bind, and bind is the only caller of the private constructor. A binding therefore exists only
 * once every lookup has returned a view. If any lookup fails, bind throws a NullPointerException
 * naming the first missing id instead of returning a partial binding.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDatePickerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bSave;

  @NonNull
  public final Button bSaveServer;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView clearCache;

  @NonNull
  public final TextView currentUser;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etServer;

  @NonNull
  public final TextView selectDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvVersion;

  private ActivityDatePickerBinding(@NonNull ConstraintLayout rootView, @NonNull Button bSave,
      @NonNull Button bSaveServer, @NonNull TextView button, @NonNull TextView clearCache,
      @NonNull TextView currentUser, @NonNull EditText etNumber, @NonNull EditText etServer,
      @NonNull TextView selectDate, @NonNull TextView tvDate, @NonNull TextView tvServer,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.bSave = bSave;
    this.bSaveServer = bSaveServer;
    this.button = button;
    this.clearCache = clearCache;
    this.currentUser = currentUser;
    this.etNumber = etNumber;
    this.etServer = etServer;
    this.selectDate = selectDate;
    this.tvDate = tvDate;
    this.tvServer = tvServer;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params. The attach step
    // below dereferences parent, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both et_number and tv_date
      // are absent, the error names et_number and tv_date is never looked up.
      id = R.id.b_save;
      // findChildViewById is generic, so a view with this id that is not a Button fails with
      // ClassCastException at this assignment.
      Button bSave = ViewBindings.findChildViewById(rootView, id);
      if (bSave == null) {
        break missingId;
      }

      id = R.id.b_save_server;
      Button bSaveServer = ViewBindings.findChildViewById(rootView, id);
      if (bSaveServer == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.clearCache;
      TextView clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.currentUser;
      TextView currentUser = ViewBindings.findChildViewById(rootView, id);
      if (currentUser == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_server;
      EditText etServer = ViewBindings.findChildViewById(rootView, id);
      if (etServer == null) {
        break missingId;
      }

      id = R.id.select_date;
      TextView selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityDatePickerBinding((ConstraintLayout) rootView, bSave, bSaveServer, button,
          clearCache, currentUser, etNumber, etServer, selectDate, tvDate, tvServer, tvVersion);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
