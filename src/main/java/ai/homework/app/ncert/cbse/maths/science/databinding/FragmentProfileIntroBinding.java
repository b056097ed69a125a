/*
 * Binds the views of the fragment_profile_intro layout to typed fields: a name field, three gender
 * choices with their error texts, a continue button, a Compose host and several layout guidelines.
 * inflate creates the layout without attaching it through the inflater and then calls bind. bind
 * looks up all twenty required views by id in a fixed order before it builds the binding. If any
 * id is absent, bind stops at the first one and throws a NullPointerException naming it. Otherwise
 * every public field is non-null for the life of the binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final class with final fields, so a binding stays tied to the one view tree it was built from.
 */
public final class FragmentProfileIntroBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a ConstraintLayout, because bind casts the given root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * A ComposeView lets Jetpack Compose content be placed inside this classic view layout. The
   * binding only holds the reference and sets no content.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * A ConstraintLayout nested inside the root and separate from it, found by its own id like any
   * other child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * Guideline is a ConstraintLayout helper that positions other views and draws nothing. The five
   * guideline fields are bound so their positions can be read or changed from code.
   */
  @NonNull
  public final Guideline containerGuideline;

  @NonNull
  public final Guideline containerPhoneGuideline;

  @NonNull
  public final EditText edYourName;

  @NonNull
  public final Guideline guideLineComposeView;

  @NonNull
  public final Guideline guideLineGender;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AspectImageView ivUserTypeImage;

  @NonNull
  public final TextView textView8;

  /**
   * tvErrorViewGender and tvErrorViewName are separate text views. Holding both lets a caller show
   * or hide the gender error and the name error independently.
   */
  @NonNull
  public final TextView tvErrorViewGender;

  @NonNull
  public final TextView tvErrorViewName;

  /**
   * tvFemale, tvMale and tvOther are typed as AppCompatTextView, not plain TextView. Their layout
   * elements must be that class or a subclass, or the generic lookup's assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvFemale;

  @NonNull
  public final TextView tvLetsGetToKnowYou;

  @NonNull
  public final AppCompatTextView tvMale;

  @NonNull
  public final AppCompatTextView tvOther;

  @NonNull
  public final TextView tvProfileType;

  @NonNull
  public final TextView tvYourName;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after all twenty
   * lookups return non-null.
   */
  private FragmentProfileIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ComposeView composeView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull Guideline containerGuideline,
      @NonNull Guideline containerPhoneGuideline, @NonNull EditText edYourName,
      @NonNull Guideline guideLineComposeView, @NonNull Guideline guideLineGender,
      @NonNull Guideline guidelineHeader, @NonNull AppCompatImageView ivBack,
      @NonNull AspectImageView ivUserTypeImage, @NonNull TextView textView8,
      @NonNull TextView tvErrorViewGender, @NonNull TextView tvErrorViewName,
      @NonNull AppCompatTextView tvFemale, @NonNull TextView tvLetsGetToKnowYou,
      @NonNull AppCompatTextView tvMale, @NonNull AppCompatTextView tvOther,
      @NonNull TextView tvProfileType, @NonNull TextView tvYourName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.composeView = composeView;
    this.constraintLayout4 = constraintLayout4;
    this.containerGuideline = containerGuideline;
    this.containerPhoneGuideline = containerPhoneGuideline;
    this.edYourName = edYourName;
    this.guideLineComposeView = guideLineComposeView;
    this.guideLineGender = guideLineGender;
    this.guidelineHeader = guidelineHeader;
    this.ivBack = ivBack;
    this.ivUserTypeImage = ivUserTypeImage;
    this.textView8 = textView8;
    this.tvErrorViewGender = tvErrorViewGender;
    this.tvErrorViewName = tvErrorViewName;
    this.tvFemale = tvFemale;
    this.tvLetsGetToKnowYou = tvLetsGetToKnowYou;
    this.tvMale = tvMale;
    this.tvOther = tvOther;
    this.tvProfileType = tvProfileType;
    this.tvYourName = tvYourName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attachToParent must stay false here. The returned root is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params and the layout's own root comes
    // back. That root is what bind needs, since it casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_profile_intro, parent, false);
    // Requires a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileIntroBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in the order of the fields. Because id is updated before each one, a break
    // leaves id on the view that was not found, for example R.id.composeView if btnContinue exists
    // but composeView does not.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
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

      id = R.id.edYourName;
      EditText edYourName = ViewBindings.findChildViewById(rootView, id);
      if (edYourName == null) {
        break missingId;
      }

      id = R.id.guideLineComposeView;
      Guideline guideLineComposeView = ViewBindings.findChildViewById(rootView, id);
      if (guideLineComposeView == null) {
        break missingId;
      }

      id = R.id.guideLineGender;
      Guideline guideLineGender = ViewBindings.findChildViewById(rootView, id);
      if (guideLineGender == null) {
        break missingId;
      }

      // The resource id is guideline_header while the field is guidelineHeader, so a search for
      // the field name in the layout file will not find it. The error message reports the
      // underscore form.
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

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvErrorViewGender;
      TextView tvErrorViewGender = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorViewGender == null) {
        break missingId;
      }

      id = R.id.tvErrorViewName;
      TextView tvErrorViewName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorViewName == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      AppCompatTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvLetsGetToKnowYou;
      TextView tvLetsGetToKnowYou = ViewBindings.findChildViewById(rootView, id);
      if (tvLetsGetToKnowYou == null) {
        break missingId;
      }

      id = R.id.tvMale;
      AppCompatTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvOther;
      AppCompatTextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvProfileType;
      TextView tvProfileType = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileType == null) {
        break missingId;
      }

      id = R.id.tvYourName;
      TextView tvYourName = ViewBindings.findChildViewById(rootView, id);
      if (tvYourName == null) {
        break missingId;
      }

      // Runs only when every lookup above found its view. The cast assumes rootView is the
      // layout's ConstraintLayout root.
      return new FragmentProfileIntroBinding((ConstraintLayout) rootView, btnContinue, composeView,
          constraintLayout4, containerGuideline, containerPhoneGuideline, edYourName,
          guideLineComposeView, guideLineGender, guidelineHeader, ivBack, ivUserTypeImage, textView8,
          tvErrorViewGender, tvErrorViewName, tvFemale, tvLetsGetToKnowYou, tvMale, tvOther,
          tvProfileType, tvYourName);
    }
    // The resource name includes package and type, so a failure for the example above reports an
    // entry of the form package:id/composeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
