/*
 * Binds the fragment_teacher_consent layout, which holds a continue button, an email field with
 * its labels and error text, four plain dot views, four guidelines, a back icon and an
 * AspectImageView, all under a ConstraintLayout root. Every instance comes from bind, which looks
 * up the eighteen children in alphabetical field order and either returns them all as final fields
 * or throws naming the first absent one. The inflate overloads only build the root and pass it to
 * bind, so callers that already have a view tree can call bind directly.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTeacherConsentBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a descendant of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed Button, so the view with id btnContinue must be a Button or a subclass of it.
   */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout clEmailLayout;

  /**
   * Guidelines are ConstraintLayout helpers; binding them gives typed access to them like any
   * other child.
   */
  @NonNull
  public final Guideline containerGuideline;

  @NonNull
  public final Guideline containerPhoneGuideline;

  /**
   * The four dots are typed as plain View, so bind accepts any widget class under their ids.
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
   * Typed EditText; a different widget under etEmailAdd would make bind throw ClassCastException.
   */
  @NonNull
  public final EditText etEmailAdd;

  @NonNull
  public final Guideline guideLineEmail;

  /**
   * Bound from the id guideline_header, so a missing-view error names guideline_header, not this
   * field name.
   */
  @NonNull
  public final Guideline guidelineHeader;

  /**
   * Bound from the id iv_back; the field name is the camel case form of that id.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed as the app's AspectImageView, so the layout must place that class under ivUserTypeImage.
   */
  @NonNull
  public final AspectImageView ivUserTypeImage;

  /**
   * Typed TextView, like the other text fields bound below it.
   */
  @NonNull
  public final TextView tvErrorEmail;

  @NonNull
  public final TextView tvProfileType;

  @NonNull
  public final TextView tvYourEmail;

  @NonNull
  public final TextView tvYourEmailAddress;

  @NonNull
  public final TextView tvYourName;

  /**
   * Private; takes the root plus eighteen children in the same order bind finds them, and only
   * bind calls it.
   */
  private FragmentTeacherConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ConstraintLayout clEmailLayout,
      @NonNull Guideline containerGuideline, @NonNull Guideline containerPhoneGuideline,
      @NonNull View dotFour, @NonNull View dotOne, @NonNull View dotThree, @NonNull View dotTwo,
      @NonNull EditText etEmailAdd, @NonNull Guideline guideLineEmail,
      @NonNull Guideline guidelineHeader, @NonNull AppCompatImageView ivBack,
      @NonNull AspectImageView ivUserTypeImage, @NonNull TextView tvErrorEmail,
      @NonNull TextView tvProfileType, @NonNull TextView tvYourEmail,
      @NonNull TextView tvYourEmailAddress, @NonNull TextView tvYourName) {
    // Each assignment fixes a final field once; the binding never changes which views it holds.
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clEmailLayout = clEmailLayout;
    this.containerGuideline = containerGuideline;
    this.containerPhoneGuideline = containerPhoneGuideline;
    this.dotFour = dotFour;
    this.dotOne = dotOne;
    this.dotThree = dotThree;
    this.dotTwo = dotTwo;
    this.etEmailAdd = etEmailAdd;
    this.guideLineEmail = guideLineEmail;
    this.guidelineHeader = guidelineHeader;
    this.ivBack = ivBack;
    this.ivUserTypeImage = ivUserTypeImage;
    this.tvErrorEmail = tvErrorEmail;
    this.tvProfileType = tvProfileType;
    this.tvYourEmail = tvYourEmail;
    this.tvYourEmailAddress = tvYourEmailAddress;
    this.tvYourName = tvYourName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed ConstraintLayout so callers can use constraint APIs on the root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentTeacherConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; layout parameters of the root are resolved only
    // when it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by the branch below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_teacher_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All view resolution happens in bind, so inflate and bind share one failure path.
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherConsentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eighteen lookups run in sequence; the first null result breaks out, so if dotOne and
    // tvYourName are both missing only dotOne is reported.
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById is generic, and the cast to the declared type happens at this
      // assignment, so a wrong widget type throws ClassCastException rather than the missing-view
      // message.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.clEmailLayout;
      ConstraintLayout clEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (clEmailLayout == null) {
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
      // Declared as View, so any widget type under this id passes; only a missing id can fail this
      // step.
      View dotFour = ViewBindings.findChildViewById(rootView, id);
      if (dotFour == null) {
        break missingId;
      }

      // Dots are checked as dotFour, dotOne, dotThree, dotTwo, which is alphabetical rather than
      // numeric order, so the one reported first follows that sequence.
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

      id = R.id.etEmailAdd;
      EditText etEmailAdd = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAdd == null) {
        break missingId;
      }

      id = R.id.guideLineEmail;
      Guideline guideLineEmail = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEmail == null) {
        break missingId;
      }

      // The id uses underscores while the field is camel case; search the layout for
      // guideline_header when this lookup fails.
      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      // Looked up as iv_back, so an error message here names iv_back rather than ivBack.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivUserTypeImage;
      // The view under ivUserTypeImage must be an AspectImageView or a subclass of it, or the
      // assignment throws.
      AspectImageView ivUserTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTypeImage == null) {
        break missingId;
      }

      id = R.id.tvErrorEmail;
      TextView tvErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEmail == null) {
        break missingId;
      }

      id = R.id.tvProfileType;
      TextView tvProfileType = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileType == null) {
        break missingId;
      }

      id = R.id.tvYourEmail;
      TextView tvYourEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvYourEmail == null) {
        break missingId;
      }

      id = R.id.tvYourEmailAddress;
      TextView tvYourEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvYourEmailAddress == null) {
        break missingId;
      }

      id = R.id.tvYourName;
      TextView tvYourName = ViewBindings.findChildViewById(rootView, id);
      if (tvYourName == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root cast fails if the layout's root is not
      // a ConstraintLayout.
      return new FragmentTeacherConsentBinding((ConstraintLayout) rootView, btnContinue,
          clEmailLayout, containerGuideline, containerPhoneGuideline, dotFour, dotOne, dotThree,
          dotTwo, etEmailAdd, guideLineEmail, guidelineHeader, ivBack, ivUserTypeImage, tvErrorEmail,
          tvProfileType, tvYourEmail, tvYourEmailAddress, tvYourName);
    }
    // id holds the first failing lookup's id, which getResourceName turns into package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
