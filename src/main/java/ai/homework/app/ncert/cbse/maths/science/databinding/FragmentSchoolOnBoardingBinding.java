/*
 * Inflates or wraps the fragment_school_on_boarding layout and keeps its root and sixteen child
 * views in final fields, among them three Guidelines, four plain View fields and an app-defined
 * AspectImageView. Both inflate overloads funnel into bind, which resolves every id before the
 * private constructor runs. That makes every field non-null once an instance exists. A missing
 * view stops construction with a NullPointerException naming the first absent id. Callers build it
 * with inflate, or call bind on an already inflated view, and take getRoot as the fragment's
 * content view.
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

public final class FragmentSchoolOnBoardingBinding implements ViewBinding {
  /**
   * Same object that bind received, narrowed to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clSearchSchool;

  /**
   * Guidelines are bound like ordinary children, so removing one from the layout makes bind fail
   * even though nothing may draw it.
   */
  @NonNull
  public final Guideline containerGuideline;

  @NonNull
  public final Guideline containerPhoneGuideline;

  /**
   * The four dot fields are typed as plain View, so anything beyond View methods needs a cast by
   * the caller.
   */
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
  public final ImageView imageView4;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * The view with this id must be an AspectImageView or a subclass; a different widget type makes
   * the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AspectImageView ivUserTypeImage;

  @NonNull
  public final TextView tvProfileType;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvTeacherIntro;

  @NonNull
  public final TextView tvYourName;

  private FragmentSchoolOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull ConstraintLayout clSearchSchool,
      @NonNull Guideline containerGuideline, @NonNull Guideline containerPhoneGuideline,
      @NonNull View dotFour, @NonNull View dotOne, @NonNull View dotThree, @NonNull View dotTwo,
      @NonNull Guideline guidelineHeader, @NonNull ImageView imageView4,
      @NonNull AppCompatImageView ivBack, @NonNull AspectImageView ivUserTypeImage,
      @NonNull TextView tvProfileType, @NonNull TextView tvSchoolName, @NonNull TextView tvTeacherIntro,
      @NonNull TextView tvYourName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clSearchSchool = clSearchSchool;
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
    this.tvProfileType = tvProfileType;
    this.tvSchoolName = tvSchoolName;
    this.tvTeacherIntro = tvTeacherIntro;
    this.tvYourName = tvYourName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root's layout params are not
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; when attachToParent is true the root is added
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_school_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolOnBoardingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Order of checks decides which id is reported: with both ivBack and tvYourName absent, the
    // break happens at ivBack first.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clSearchSchool;
      ConstraintLayout clSearchSchool = ViewBindings.findChildViewById(rootView, id);
      if (clSearchSchool == null) {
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

      // The layout id uses an underscore form while the field is camel case, so renaming the id in
      // the layout means changing this constant, not the field name.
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

      id = R.id.tvProfileType;
      TextView tvProfileType = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileType == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvTeacherIntro;
      TextView tvTeacherIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherIntro == null) {
        break missingId;
      }

      id = R.id.tvYourName;
      TextView tvYourName = ViewBindings.findChildViewById(rootView, id);
      if (tvYourName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown before the constructor runs.
      return new FragmentSchoolOnBoardingBinding((ConstraintLayout) rootView, btnNext,
          clSearchSchool, containerGuideline, containerPhoneGuideline, dotFour, dotOne, dotThree,
          dotTwo, guidelineHeader, imageView4, ivBack, ivUserTypeImage, tvProfileType, tvSchoolName,
          tvTeacherIntro, tvYourName);
    }
    // id still holds the value that failed, and getResourceName turns it into package:type/entry
    // text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
