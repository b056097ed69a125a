/*
 * Binds the views of the fragment_enter_number layout to typed fields, so callers can reach them
 * without their own ID lookups. Both inflate overloads end in bind. bind looks up every required
 * child by ID under the given root and then either returns one instance holding them all or
 * throws, naming the first ID it could not find. An instance keeps the root ConstraintLayout for
 * getRoot plus sixteen view references. All of them are final and set once in the private
 * constructor.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Use the {@link #getRoot} method to get the root view for this inflated layout. */
public final class FragmentEnterNumberBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. bind casts the view it received to ConstraintLayout and stores
   * that same object here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These public final fields are never null on a built instance, because the constructor is
   * reached only after every lookup in bind has succeeded.
   */
  @NonNull
  public final AspectImageView aspectImageView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppCompatCheckBox cbWhatsappConsent;

  @NonNull
  public final ConstraintLayout clPhoneNumber;

  /**
   * A ComposeView is found and stored like any other view. Its field name is the camel-case form
   * of the ID compose_view, just as guidelineHeader comes from guideline_header.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final Guideline containerGuideline;

  @NonNull
  public final Guideline containerPhoneGuideline;

  @NonNull
  public final EditText edPhoneNo;

  @NonNull
  public final TextView errorPolicy;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvDialingCode;

  @NonNull
  public final TextView tvEnterPhoneNoText;

  @NonNull
  public final TextView tvLetsStart;

  @NonNull
  public final TextView tvYourMobile;

  /**
   * Private, so only bind creates instances, after each argument has been found. The constructor
   * copies each reference into its field and nothing more.
   */
  private FragmentEnterNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectImageView aspectImageView, @NonNull Button btnNext,
      @NonNull AppCompatCheckBox cbWhatsappConsent, @NonNull ConstraintLayout clPhoneNumber,
      @NonNull ComposeView composeView, @NonNull Guideline containerGuideline,
      @NonNull Guideline containerPhoneGuideline, @NonNull EditText edPhoneNo,
      @NonNull TextView errorPolicy, @NonNull TextView errorView,
      @NonNull Guideline guidelineHeader, @NonNull AppCompatImageView ivBack,
      @NonNull TextView tvDialingCode, @NonNull TextView tvEnterPhoneNoText,
      @NonNull TextView tvLetsStart, @NonNull TextView tvYourMobile) {
    this.rootView = rootView;
    this.aspectImageView = aspectImageView;
    this.btnNext = btnNext;
    this.cbWhatsappConsent = cbWhatsappConsent;
    this.clPhoneNumber = clPhoneNumber;
    this.composeView = composeView;
    this.containerGuideline = containerGuideline;
    this.containerPhoneGuideline = containerPhoneGuideline;
    this.edPhoneNo = edPhoneNo;
    this.errorPolicy = errorPolicy;
    this.errorView = errorView;
    this.guidelineHeader = guidelineHeader;
    this.ivBack = ivBack;
    this.tvDialingCode = tvDialingCode;
    this.tvEnterPhoneNoText = tvEnterPhoneNoText;
    this.tvLetsStart = tvLetsStart;
    this.tvYourMobile = tvYourMobile;
  }

  /**
   * Returns the view originally passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The caller must add the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentEnterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, since parent.addView is then
   * called on it directly.
   */
  @NonNull
  public static FragmentEnterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root for bind rather than
    // the parent. A non-null parent can still supply layout params.
    View root = inflater.inflate(R.layout.fragment_enter_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind looks only under root, so it behaves the same whether or not root has just been added
    // to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view. The cast before construction also
   * throws ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentEnterNumberBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: a failed lookup breaks out and skips construction. Because the block ends in
    // a return, the code after it runs only after a break.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that was not found.
      id = R.id.aspectImageView;
      AspectImageView aspectImageView = ViewBindings.findChildViewById(rootView, id);
      if (aspectImageView == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbWhatsappConsent;
      AppCompatCheckBox cbWhatsappConsent = ViewBindings.findChildViewById(rootView, id);
      if (cbWhatsappConsent == null) {
        break missingId;
      }

      id = R.id.clPhoneNumber;
      ConstraintLayout clPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneNumber == null) {
        break missingId;
      }

      // Example: if compose_view is the only ID absent, the first four lookups succeed. id holds
      // R.id.compose_view when this lookup returns null, and the message ends with its resource
      // name, in package:type/entry form ending in id/compose_view.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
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

      id = R.id.edPhoneNo;
      EditText edPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNo == null) {
        break missingId;
      }

      id = R.id.errorPolicy;
      TextView errorPolicy = ViewBindings.findChildViewById(rootView, id);
      if (errorPolicy == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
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

      id = R.id.tvDialingCode;
      TextView tvDialingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDialingCode == null) {
        break missingId;
      }

      id = R.id.tvEnterPhoneNoText;
      TextView tvEnterPhoneNoText = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPhoneNoText == null) {
        break missingId;
      }

      id = R.id.tvLetsStart;
      TextView tvLetsStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLetsStart == null) {
        break missingId;
      }

      id = R.id.tvYourMobile;
      TextView tvYourMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvYourMobile == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new FragmentEnterNumberBinding((ConstraintLayout) rootView, aspectImageView, btnNext,
          cbWhatsappConsent, clPhoneNumber, composeView, containerGuideline, containerPhoneGuideline,
          edPhoneNo, errorPolicy, errorView, guidelineHeader, ivBack, tvDialingCode,
          tvEnterPhoneNoText, tvLetsStart, tvYourMobile);
    }
    // Converts the numeric id from the failed step into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
