/*
 * Inflates or wraps the fragment_set_detail layout and exposes its root and fifteen child views as
 * final fields. These include a Button, an AppCompatCheckBox, an EditText, a Spinner and several
 * FrameLayout and LinearLayout containers. Both inflate overloads pass the inflated view to bind,
 * which resolves each id in field order and constructs the object only when none is missing. A
 * successful instance therefore holds only non-null views. A failed lookup ends in a
 * NullPointerException naming the first missing id. Obtain it with inflate or bind and use getRoot
 * as the fragment's content view.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSetDetailBinding implements ViewBinding {
  /**
   * The view handed to bind after the ConstraintLayout cast; getRoot returns it directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Typed as AppCompatCheckBox, so the view with this id must be that class or a subclass or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cbCheckBox;

  @NonNull
  public final EditText etHwTitle;

  @NonNull
  public final ImageView imageViewDropDownTime;

  @NonNull
  public final ImageView ivImageDropDown;

  /**
   * Both FrameLayout fields are matched only by id, so swapping the two ids in the layout would
   * swap which container each field refers to.
   */
  @NonNull
  public final FrameLayout llBackground;

  @NonNull
  public final FrameLayout llBackgroundDate;

  @NonNull
  public final LinearLayout llDateUI;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final ImageView previousArrow;

  @NonNull
  public final Spinner spinnerShare;

  @NonNull
  public final TextView tvHwtitle;

  @NonNull
  public final TextView tvSpinnerShare;

  @NonNull
  public final TextView tvSpinnerShareTime;

  /**
   * Bound like every other field; whether it is shown or hidden is left to the caller.
   */
  @NonNull
  public final TextView tvTitleError;

  private FragmentSetDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull AppCompatCheckBox cbCheckBox, @NonNull EditText etHwTitle,
      @NonNull ImageView imageViewDropDownTime, @NonNull ImageView ivImageDropDown,
      @NonNull FrameLayout llBackground, @NonNull FrameLayout llBackgroundDate,
      @NonNull LinearLayout llDateUI, @NonNull LinearLayout otherLayout,
      @NonNull ImageView previousArrow, @NonNull Spinner spinnerShare, @NonNull TextView tvHwtitle,
      @NonNull TextView tvSpinnerShare, @NonNull TextView tvSpinnerShareTime,
      @NonNull TextView tvTitleError) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbCheckBox = cbCheckBox;
    this.etHwTitle = etHwTitle;
    this.imageViewDropDownTime = imageViewDropDownTime;
    this.ivImageDropDown = ivImageDropDown;
    this.llBackground = llBackground;
    this.llBackgroundDate = llBackgroundDate;
    this.llDateUI = llDateUI;
    this.otherLayout = otherLayout;
    this.previousArrow = previousArrow;
    this.spinnerShare = spinnerShare;
    this.tvHwtitle = tvHwtitle;
    this.tvSpinnerShare = tvSpinnerShare;
    this.tvSpinnerShareTime = tvSpinnerShareTime;
    this.tvTitleError = tvTitleError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never requested from the inflater; with attachToParent true the root is added
    // through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_set_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // With fifteen checks in field order, a layout missing both cbCheckBox and tvTitleError
    // reports cbCheckBox, since the break happens there first.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbCheckBox;
      AppCompatCheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.etHwTitle;
      EditText etHwTitle = ViewBindings.findChildViewById(rootView, id);
      if (etHwTitle == null) {
        break missingId;
      }

      id = R.id.imageViewDropDownTime;
      ImageView imageViewDropDownTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDropDownTime == null) {
        break missingId;
      }

      id = R.id.ivImageDropDown;
      ImageView ivImageDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDropDown == null) {
        break missingId;
      }

      id = R.id.llBackground;
      FrameLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.llBackgroundDate;
      FrameLayout llBackgroundDate = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundDate == null) {
        break missingId;
      }

      id = R.id.llDateUI;
      LinearLayout llDateUI = ViewBindings.findChildViewById(rootView, id);
      if (llDateUI == null) {
        break missingId;
      }

      id = R.id.otherLayout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.previousArrow;
      ImageView previousArrow = ViewBindings.findChildViewById(rootView, id);
      if (previousArrow == null) {
        break missingId;
      }

      id = R.id.spinnerShare;
      Spinner spinnerShare = ViewBindings.findChildViewById(rootView, id);
      if (spinnerShare == null) {
        break missingId;
      }

      id = R.id.tvHwtitle;
      TextView tvHwtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHwtitle == null) {
        break missingId;
      }

      id = R.id.tvSpinnerShare;
      TextView tvSpinnerShare = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerShare == null) {
        break missingId;
      }

      id = R.id.tvSpinnerShareTime;
      TextView tvSpinnerShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerShareTime == null) {
        break missingId;
      }

      id = R.id.tvTitleError;
      TextView tvTitleError = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleError == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentSetDetailBinding((ConstraintLayout) rootView, btnNext, cbCheckBox,
          etHwTitle, imageViewDropDownTime, ivImageDropDown, llBackground, llBackgroundDate,
          llDateUI, otherLayout, previousArrow, spinnerShare, tvHwtitle, tvSpinnerShare,
          tvSpinnerShareTime, tvTitleError);
    }
    // The failing id becomes its package:type/entry name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
