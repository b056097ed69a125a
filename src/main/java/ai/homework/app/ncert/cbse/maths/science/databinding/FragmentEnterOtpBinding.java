/*
 * Holds typed references to the views of the fragment_enter_otp layout, so callers can reach each
 * view without doing their own id lookups. Both inflate overloads hand the inflated root to bind.
 * bind finds every required child by id in a fixed order and only then calls the private
 * constructor, so a built instance has all twenty-three child fields set. If any child is absent,
 * bind throws a NullPointerException naming the first missing id rather than returning a partial
 * object. getRoot returns the root ConstraintLayout that every field was found under.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.pinview.PinView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind. Every field is final, so the
 * references stay fixed for the life of the binding.
 */
public final class FragmentEnterOtpBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectImageView aspectImageView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView btnSMS;

  @NonNull
  public final TextView btnWhatsapp;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final Guideline containerGuideline;

  @NonNull
  public final EditText edPhoneNo;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final Guideline guideline4;

  /**
   * Filled from R.id.guideline_header, an id spelled with an underscore rather than like this
   * field.
   */
  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivEditPhone;

  @NonNull
  public final Guideline otpGuideline;

  @NonNull
  public final Guideline otpVerticalGuidelineStart;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView tvDialingCode;

  @NonNull
  public final TextView tvOtpMode;

  @NonNull
  public final TextView tvOtpSentText;

  @NonNull
  public final TextView tvOtpSentTo;

  @NonNull
  public final TextView tvResendOtpText;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvVerifyPhoneNumberText;

  /**
   * This constructor only stores references. bind has already rejected every null before calling
   * it, which is what lets the NonNull annotations on the fields hold.
   */
  private FragmentEnterOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectImageView aspectImageView, @NonNull Button btnContinue,
      @NonNull TextView btnSMS, @NonNull TextView btnWhatsapp, @NonNull ComposeView composeView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull Guideline containerGuideline,
      @NonNull EditText edPhoneNo, @NonNull TextView errorView, @NonNull Guideline guideline4,
      @NonNull Guideline guidelineHeader, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivEditPhone, @NonNull Guideline otpGuideline,
      @NonNull Guideline otpVerticalGuidelineStart, @NonNull PinView pinView,
      @NonNull TextView tvDialingCode, @NonNull TextView tvOtpMode, @NonNull TextView tvOtpSentText,
      @NonNull TextView tvOtpSentTo, @NonNull TextView tvResendOtpText, @NonNull TextView tvTimer,
      @NonNull TextView tvVerifyPhoneNumberText) {
    this.rootView = rootView;
    this.aspectImageView = aspectImageView;
    this.btnContinue = btnContinue;
    this.btnSMS = btnSMS;
    this.btnWhatsapp = btnWhatsapp;
    this.composeView = composeView;
    this.constraintLayout3 = constraintLayout3;
    this.containerGuideline = containerGuideline;
    this.edPhoneNo = edPhoneNo;
    this.errorView = errorView;
    this.guideline4 = guideline4;
    this.guidelineHeader = guidelineHeader;
    this.ivBack = ivBack;
    this.ivEditPhone = ivEditPhone;
    this.otpGuideline = otpGuideline;
    this.otpVerticalGuidelineStart = otpVerticalGuidelineStart;
    this.pinView = pinView;
    this.tvDialingCode = tvDialingCode;
    this.tvOtpMode = tvOtpMode;
    this.tvOtpSentText = tvOtpSentText;
    this.tvOtpSentTo = tvOtpSentTo;
    this.tvResendOtpText = tvResendOtpText;
    this.tvTimer = tvTimer;
    this.tvVerifyPhoneNumberText = tvVerifyPhoneNumberText;
  }

  /**
   * The return type is narrowed from the View of ViewBinding to ConstraintLayout, so callers get
   * constraint-layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout_ attributes
   * against, and nothing is attached. The caller must add the returned root somewhere itself.
   */
  @NonNull
  public static FragmentEnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false. This way the root's layout
   * parameters are built for the parent's type, while the inflated root itself, not the parent, is
   * returned and passed to bind.
   */
  @NonNull
  public static FragmentEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enter_otp, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a hierarchy from any source, such as one inflated elsewhere. Lookups go by id beneath
   * rootView, so rootView must be a root that contains every id below.
   */
  @NonNull
  public static FragmentEnterOtpBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if both btnContinue
      // and pinView were absent, only btnContinue is reported and pinView is never searched.
      id = R.id.aspectImageView;
      AspectImageView aspectImageView = ViewBindings.findChildViewById(rootView, id);
      if (aspectImageView == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSMS;
      TextView btnSMS = ViewBindings.findChildViewById(rootView, id);
      if (btnSMS == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      TextView btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.containerGuideline;
      Guideline containerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (containerGuideline == null) {
        break missingId;
      }

      id = R.id.edPhoneNo;
      EditText edPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNo == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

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

      id = R.id.ivEditPhone;
      ImageView ivEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPhone == null) {
        break missingId;
      }

      id = R.id.otpGuideline;
      Guideline otpGuideline = ViewBindings.findChildViewById(rootView, id);
      if (otpGuideline == null) {
        break missingId;
      }

      id = R.id.otpVerticalGuidelineStart;
      Guideline otpVerticalGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (otpVerticalGuidelineStart == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tvDialingCode;
      TextView tvDialingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDialingCode == null) {
        break missingId;
      }

      id = R.id.tvOtpMode;
      TextView tvOtpMode = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpMode == null) {
        break missingId;
      }

      id = R.id.tvOtpSentText;
      TextView tvOtpSentText = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpSentText == null) {
        break missingId;
      }

      id = R.id.tvOtpSentTo;
      TextView tvOtpSentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpSentTo == null) {
        break missingId;
      }

      id = R.id.tvResendOtpText;
      TextView tvResendOtpText = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtpText == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvVerifyPhoneNumberText;
      TextView tvVerifyPhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyPhoneNumberText == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentEnterOtpBinding((ConstraintLayout) rootView, aspectImageView, btnContinue,
          btnSMS, btnWhatsapp, composeView, constraintLayout3, containerGuideline, edPhoneNo,
          errorView, guideline4, guidelineHeader, ivBack, ivEditPhone, otpGuideline,
          otpVerticalGuidelineStart, pinView, tvDialingCode, tvOtpMode, tvOtpSentText, tvOtpSentTo,
          tvResendOtpText, tvTimer, tvVerifyPhoneNumberText);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
