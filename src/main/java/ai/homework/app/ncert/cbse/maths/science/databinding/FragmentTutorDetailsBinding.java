/*
 * Binds the tutor-details layout, following the same flow as the other bindings. inflate produces
 * the view tree and bind looks up seventeen descendants by id, in the order written. The first id
 * that cannot be found stops the search and is thrown as a NullPointerException naming that
 * resource. When bind succeeds, it passes the ConstraintLayout root and every found view to the
 * private constructor, so a caller holding a binding can use each public field without a null
 * check.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTutorDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it already typed as ConstraintLayout, the class
   * bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clTutorInstitute;

  @NonNull
  public final Guideline containerGuideline;

  @NonNull
  public final Guideline containerPhoneGuideline;

  /**
   * The four dot fields are typed as plain View, so bind accepts any widget type under those ids.
   */
  @NonNull
  public final View dotFour;

  @NonNull
  public final View dotOne;

  @NonNull
  public final View dotThree;

  @NonNull
  public final View dotTwo;

  /**
   * Filled from the id guideline_header, not guidelineHeader, so a missing-view message for this
   * field names guideline_header.
   */
  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * AspectImageView is a widget class from this app's own widgets package. bind only checks that a
   * view of that type exists under the id.
   */
  @NonNull
  public final AspectImageView ivUserTypeImage;

  @NonNull
  public final TextView tvErrorView;

  @NonNull
  public final TextView tvInstituteName;

  @NonNull
  public final TextView tvProfileType;

  @NonNull
  public final TextView tvTutorIntro;

  @NonNull
  public final TextView tvYourInstitute;

  /**
   * Private, so instances come only from bind, after all seventeen lookups have returned non-null
   * views.
   */
  private FragmentTutorDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout clTutorInstitute, @NonNull Guideline containerGuideline,
      @NonNull Guideline containerPhoneGuideline, @NonNull View dotFour, @NonNull View dotOne,
      @NonNull View dotThree, @NonNull View dotTwo, @NonNull Guideline guidelineHeader,
      @NonNull ImageView imageView4, @NonNull AppCompatImageView ivBack,
      @NonNull AspectImageView ivUserTypeImage, @NonNull TextView tvErrorView,
      @NonNull TextView tvInstituteName, @NonNull TextView tvProfileType,
      @NonNull TextView tvTutorIntro, @NonNull TextView tvYourInstitute) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clTutorInstitute = clTutorInstitute;
    this.containerGuideline = containerGuideline;
    this.containerPhoneGuideline = containerPhoneGuideline;
    this.dotFour = dotFour;
    this.dotOne = dotOne;
    this.dotThree = dotThree;
    this.dotTwo = dotTwo;
    this.guidelineHeader = guidelineHeader;
    this.imageView4 = imageView4;
    this.ivBack = ivBack;
    this.ivUserTypeImage = ivUserTypeImage;
    this.tvErrorView = tvErrorView;
    this.tvInstituteName = tvInstituteName;
    this.tvProfileType = tvProfileType;
    this.tvTutorIntro = tvTutorIntro;
    this.tvYourInstitute = tvYourInstitute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. This is for callers that add the root to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent is honoured by the addView call
    // below instead, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tutor_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call, and
    // leaves id set to the failing resource. The checks run top to bottom, with the dots in the
    // order dotFour, dotOne, dotThree, dotTwo. If dotOne and tvErrorView were both absent, only
    // dotOne would be reported.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clTutorInstitute;
      ConstraintLayout clTutorInstitute = ViewBindings.findChildViewById(rootView, id);
      if (clTutorInstitute == null) {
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

      // The layout id differs in spelling from the field name. The two are tied together only
      // here.
      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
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

      id = R.id.tvErrorView;
      TextView tvErrorView = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorView == null) {
        break missingId;
      }

      id = R.id.tvInstituteName;
      TextView tvInstituteName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstituteName == null) {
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

      id = R.id.tvYourInstitute;
      TextView tvYourInstitute = ViewBindings.findChildViewById(rootView, id);
      if (tvYourInstitute == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A different root type throws ClassCastException here
      // even after every child was found.
      return new FragmentTutorDetailsBinding((ConstraintLayout) rootView, btnNext,
          clTutorInstitute, containerGuideline, containerPhoneGuideline, dotFour, dotOne, dotThree,
          dotTwo, guidelineHeader, imageView4, ivBack, ivUserTypeImage, tvErrorView, tvInstituteName,
          tvProfileType, tvTutorIntro, tvYourInstitute);
    }
    // Reached only through a break, with id holding the first failed lookup. The message ends with
    // the package:id/entry name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
