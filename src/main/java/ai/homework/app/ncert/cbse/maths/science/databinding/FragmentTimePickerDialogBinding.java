/*
 * Binds the time-picker card layout. inflate builds the view tree, and bind resolves eleven child
 * views by id and hands them to the private constructor. The lookups run in a fixed order and stop
 * at the first absent id, which is reported by its resource name in a NullPointerException, so a
 * binding exists only when every view was found. The root is kept private and returned by getRoot
 * as a CardView. The three NumberPicker fields are of a type from an outside picker library.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

public final class FragmentTimePickerDialogBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to that class, and getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final NumberPicker npAMPM;

  @NonNull
  public final NumberPicker npHour;

  @NonNull
  public final NumberPicker npMinutes;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only caller and calls it only after every lookup has succeeded. Each
   * final field is therefore non-null for the whole life of the binding.
   */
  private FragmentTimePickerDialogBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull Guideline guideline,
      @NonNull Guideline guidelineHeader, @NonNull LinearLayout linearLayout5,
      @NonNull NumberPicker npAMPM, @NonNull NumberPicker npHour, @NonNull NumberPicker npMinutes,
      @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.guideline = guideline;
    this.guidelineHeader = guidelineHeader;
    this.linearLayout5 = linearLayout5;
    this.npAMPM = npAMPM;
    this.npHour = npHour;
    this.npMinutes = npMinutes;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches through addView below, so the root given to bind is
    // the layout root itself and not the parent. When attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_time_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimePickerDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any lookup that returns null jumps past the return to the error code after this block, while
    // id still holds the id that failed. For example, if both npHour and tvSave were absent, the
    // npHour check breaks first and only npHour is named in the exception.
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineHeader;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.npAMPM;
      NumberPicker npAMPM = ViewBindings.findChildViewById(rootView, id);
      if (npAMPM == null) {
        break missingId;
      }

      id = R.id.npHour;
      NumberPicker npHour = ViewBindings.findChildViewById(rootView, id);
      if (npHour == null) {
        break missingId;
      }

      id = R.id.npMinutes;
      NumberPicker npMinutes = ViewBindings.findChildViewById(rootView, id);
      if (npMinutes == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Declared as a plain View, so any widget with this id satisfies the check. No narrower type
      // is enforced.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes a CardView root. A layout with a different root passes every lookup and
      // then throws ClassCastException here.
      return new FragmentTimePickerDialogBinding((CardView) rootView, constraintLayout4, guideline,
          guidelineHeader, linearLayout5, npAMPM, npHour, npMinutes, tvCancel, tvSave, tvTitle,
          view);
    }
    // Reached only through a break. getResourceName turns the recorded int id into its
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
