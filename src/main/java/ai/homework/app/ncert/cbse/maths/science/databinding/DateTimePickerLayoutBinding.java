/*
 * Binds the date_time_picker_layout, a CardView root containing constraint layouts, guidelines, a
 * LinearLayout, three NumberPickers, a Spinner, an ImageView and several TextViews. inflate builds
 * the layout without attaching it inside the inflater, optionally adds it to the parent, then
 * passes the root to bind. bind looks up eighteen required children in a fixed order. It either
 * returns one object carrying all of them or throws a NullPointerException naming the first id it
 * did not find, so callers can use every field without null checks.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

public final class DateTimePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clSelectedDate;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * Guidelines are views in the hierarchy too, so bind requires each of the three to be present
   * just like the visible widgets.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guidelineFooter;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * NumberPicker here is the com.shawnlin widget, not android.widget.NumberPicker, so code that
   * configures these three pickers must use that library's API.
   */
  @NonNull
  public final NumberPicker npAMPM;

  @NonNull
  public final NumberPicker npHour;

  @NonNull
  public final NumberPicker npMinutes;

  @NonNull
  public final Spinner spinnerShare;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHeadingSelectDate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is typed only as View, so callers get no widget-specific methods. bind checks only
   * that a view with this id exists, not its type.
   */
  @NonNull
  public final View view;

  private DateTimePickerLayoutBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clSelectedDate, @NonNull ConstraintLayout constraintLayout4,
      @NonNull Guideline guideline4, @NonNull Guideline guidelineFooter,
      @NonNull Guideline guidelineHeader, @NonNull ImageView ivDropdown,
      @NonNull LinearLayout linearLayout5, @NonNull NumberPicker npAMPM,
      @NonNull NumberPicker npHour, @NonNull NumberPicker npMinutes, @NonNull Spinner spinnerShare,
      @NonNull TextView textView10, @NonNull TextView tvCancel,
      @NonNull TextView tvHeadingSelectDate, @NonNull TextView tvSave,
      @NonNull TextView tvSelectedDate, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.clSelectedDate = clSelectedDate;
    this.constraintLayout4 = constraintLayout4;
    this.guideline4 = guideline4;
    this.guidelineFooter = guidelineFooter;
    this.guidelineHeader = guidelineHeader;
    this.ivDropdown = ivDropdown;
    this.linearLayout5 = linearLayout5;
    this.npAMPM = npAMPM;
    this.npHour = npHour;
    this.npMinutes = npMinutes;
    this.spinnerShare = spinnerShare;
    this.textView10 = textView10;
    this.tvCancel = tvCancel;
    this.tvHeadingSelectDate = tvHeadingSelectDate;
    this.tvSave = tvSave;
    this.tvSelectedDate = tvSelectedDate;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container. Use the
    // three-argument form when the root's width and height attributes must apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which bind
    // requires; parent still supplies layout parameters. If attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.date_time_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from any lookup jumps to the throw below with id still set to the failed lookup. The
    // only normal exit is the return at the end of this block.
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names the
      // earliest. For example, with both tvSave and tvTitle absent it reports tvSave.
      id = R.id.clSelectedDate;
      ConstraintLayout clSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedDate == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guidelineFooter;
      Guideline guidelineFooter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFooter == null) {
        break missingId;
      }

      id = R.id.guidelineHeader;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.ivDropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.npAMPM;
      // findChildViewById is generic, so if the view with this id had another type, this
      // assignment would throw ClassCastException rather than report a missing view.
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

      id = R.id.spinnerShare;
      Spinner spinnerShare = ViewBindings.findChildViewById(rootView, id);
      if (spinnerShare == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvHeadingSelectDate;
      TextView tvHeadingSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingSelectDate == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSelectedDate;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The CardView cast runs only after every lookup has succeeded. A root of the wrong type
      // therefore fails here with ClassCastException, not with a missing-ID message.
      return new DateTimePickerLayoutBinding((CardView) rootView, clSelectedDate, constraintLayout4,
          guideline4, guidelineFooter, guidelineHeader, ivDropdown, linearLayout5, npAMPM, npHour,
          npMinutes, spinnerShare, textView10, tvCancel, tvHeadingSelectDate, tvSave, tvSelectedDate,
          tvTitle, view);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view, for example a name ending in id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
