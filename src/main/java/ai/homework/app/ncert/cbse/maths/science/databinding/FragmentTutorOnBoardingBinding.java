/*
 * Binds the tutor onboarding layout. inflate builds the view tree, and bind looks up eighteen
 * descendants by id in a fixed order before handing them to the private constructor. The first
 * absent id ends the search with a NullPointerException carrying that id's resource name, so every
 * public field of a finished binding is non-null. Several ids, such as btnNext, ivBack and the
 * four dots, are also used in the tutor-details binding. That causes no clash, because each bind
 * searches only under the root it is given.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTutorOnBoardingBinding implements ViewBinding {
  /**
   * Returned by getRoot with the ConstraintLayout type that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clInstitute;

  @NonNull
  public final ConstraintLayout clOwn;

  @NonNull
  public final Guideline containerGuideline;

  @NonNull
  public final Guideline containerPhoneGuideline;

  @NonNull
  public final View dotFour;

  @NonNull
  public final View dotOne;

  @NonNull
  public final View dotThree;

  @NonNull
  public final View dotTwo;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AspectImageView ivUserTypeImage;

  /**
   * The two radio buttons are only held here. bind neither groups them nor reads or sets their
   * checked state.
   */
  @NonNull
  public final RadioButton rbInstitute;

  @NonNull
  public final RadioButton rbOwn;

  @NonNull
  public final TextView tvInstitute;

  @NonNull
  public final TextView tvOwn;

  @NonNull
  public final TextView tvProfileType;

  @NonNull
  public final TextView tvTutorIntro;

  /**
   * Private, so bind is the only caller and calls it only after all eighteen lookups have
   * succeeded.
   */
  private FragmentTutorOnBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout clInstitute, @NonNull ConstraintLayout clOwn,
      @NonNull Guideline containerGuideline, @NonNull Guideline containerPhoneGuideline,
      @NonNull View dotFour, @NonNull View dotOne, @NonNull View dotThree, @NonNull View dotTwo,
      @NonNull Guideline guidelineHeader, @NonNull AppCompatImageView ivBack,
      @NonNull AspectImageView ivUserTypeImage, @NonNull RadioButton rbInstitute,
      @NonNull RadioButton rbOwn, @NonNull TextView tvInstitute, @NonNull TextView tvOwn,
      @NonNull TextView tvProfileType, @NonNull TextView tvTutorIntro) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clInstitute = clInstitute;
    this.clOwn = clOwn;
    this.containerGuideline = containerGuideline;
    this.containerPhoneGuideline = containerPhoneGuideline;
    this.dotFour = dotFour;
    this.dotOne = dotOne;
    this.dotThree = dotThree;
    this.dotTwo = dotTwo;
    this.guidelineHeader = guidelineHeader;
    this.ivBack = ivBack;
    this.ivUserTypeImage = ivUserTypeImage;
    this.rbInstitute = rbInstitute;
    this.rbOwn = rbOwn;
    this.tvInstitute = tvInstitute;
    this.tvOwn = tvOwn;
    this.tvProfileType = tvProfileType;
    this.tvTutorIntro = tvTutorIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches through addView below only when asked, which needs a
    // non-null parent. Either way, bind runs on the layout's own root.
    View root = inflater.inflate(R.layout.fragment_tutor_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorOnBoardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the error code after this block, with id still set to that
    // lookup's resource. The order is fixed as written: if clOwn and rbOwn were both missing,
    // clOwn is checked first and is the only one named.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clInstitute;
      ConstraintLayout clInstitute = ViewBindings.findChildViewById(rootView, id);
      if (clInstitute == null) {
        break missingId;
      }

      id = R.id.clOwn;
      ConstraintLayout clOwn = ViewBindings.findChildViewById(rootView, id);
      if (clOwn == null) {
        break missingId;
      }

      id = R.id.containerGuideline;
      Guideline containerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (containerGuideline == null) {
        break missingId;
      }

      id = R.id.containerPhoneGuideline;
      Guideline containerPhoneGuideline = ViewBindings.findChildViewById(rootView, id);
      if (containerPhoneGuideline == null) {
        break missingId;
      }

      id = R.id.dotFour;
      View dotFour = ViewBindings.findChildViewById(rootView, id);
      if (dotFour == null) {
        break missingId;
      }

      id = R.id.dotOne;
      View dotOne = ViewBindings.findChildViewById(rootView, id);
      if (dotOne == null) {
        break missingId;
      }

      id = R.id.dotThree;
      View dotThree = ViewBindings.findChildViewById(rootView, id);
      if (dotThree == null) {
        break missingId;
      }

      id = R.id.dotTwo;
      View dotTwo = ViewBindings.findChildViewById(rootView, id);
      if (dotTwo == null) {
        break missingId;
      }

      // The layout spells this id guideline_header while the field is guidelineHeader, so error
      // messages for this view use the underscore form.
      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivUserTypeImage;
      AspectImageView ivUserTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTypeImage == null) {
        break missingId;
      }

      id = R.id.rbInstitute;
      RadioButton rbInstitute = ViewBindings.findChildViewById(rootView, id);
      if (rbInstitute == null) {
        break missingId;
      }

      id = R.id.rbOwn;
      RadioButton rbOwn = ViewBindings.findChildViewById(rootView, id);
      if (rbOwn == null) {
        break missingId;
      }

      id = R.id.tvInstitute;
      TextView tvInstitute = ViewBindings.findChildViewById(rootView, id);
      if (tvInstitute == null) {
        break missingId;
      }

      id = R.id.tvOwn;
      TextView tvOwn = ViewBindings.findChildViewById(rootView, id);
      if (tvOwn == null) {
        break missingId;
      }

      id = R.id.tvProfileType;
      TextView tvProfileType = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileType == null) {
        break missingId;
      }

      id = R.id.tvTutorIntro;
      TextView tvTutorIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorIntro == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here
      // after all the lookups have passed.
      return new FragmentTutorOnBoardingBinding((ConstraintLayout) rootView, btnNext, clInstitute,
          clOwn, containerGuideline, containerPhoneGuideline, dotFour, dotOne, dotThree, dotTwo,
          guidelineHeader, ivBack, ivUserTypeImage, rbInstitute, rbOwn, tvInstitute, tvOwn,
          tvProfileType, tvTutorIntro);
    }
    // Reached only through a break. getResourceName gives the package:id/entry name of the first
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
