/*
 * Wraps an inflated activity_check_time layout in an object that holds typed, final references to
 * its views, so callers reach them as fields instead of repeated id lookups. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or pass an
 * already inflated root straight to bind. bind resolves the required ids in a fixed order and
 * hands the results to the private constructor, so an instance exists only once all required
 * lookups have succeeded. The first id that cannot be found stops the process with a
 * NullPointerException carrying that id's resource name.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.devzone.fillprogresslayout.FillProgressLayout;

public final class ActivityCheckTimeBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind casts the passed view to ConstraintLayout,
   * so a root of any other type fails with a ClassCastException instead of producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim1;

  @NonNull
  public final LottieAnimationView animWhatsapp;

  @NonNull
  public final LottieAnimationView animWhatsapp1;

  @NonNull
  public final FrameLayout backgroundBanner;

  @NonNull
  public final ConstraintLayout bottomSheetShare;

  @NonNull
  public final ConstraintLayout bottomSheetTransition;

  @NonNull
  public final TextView btnGetPdf;

  @NonNull
  public final TextView btnGetPdfAnswers;

  @NonNull
  public final ConstraintLayout clGetPdf;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final FillProgressLayout fillProgress;

  @NonNull
  public final FrameLayout flShareHomeLink;

  @NonNull
  public final FrameLayout flShareHwLink;

  @NonNull
  public final ImageView imageViewNew;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivThreeDots;

  @NonNull
  public final ImageView ivWhatsapp;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than looking it up,
   * so this one can never be reported as a missing id.
   */
  @NonNull
  public final ConstraintLayout llHola;

  @NonNull
  public final LinearLayout llReShareUI;

  @NonNull
  public final LinearLayout llShareUI;

  @NonNull
  public final ProgressBar progressBarHome1;

  @NonNull
  public final RelativeLayout rlToWriteOnImage;

  @NonNull
  public final RecyclerView rvSelectedQuestions;

  /**
   * Holds a nested binding built by SurveyLayoutBinding.bind over the view with id
   * surveyLayoutHsa, not that view itself.
   */
  @NonNull
  public final SurveyLayoutBinding surveyLayoutHsa;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvCopyLinkAgain;

  @NonNull
  public final TextView tvCreatedHeader;

  @NonNull
  public final TextView tvGoToHomePage;

  @NonNull
  public final TextView tvInterimButton;

  @NonNull
  public final TextView tvLinkHead;

  @NonNull
  public final TextView tvReshareInWhatsapp;

  @NonNull
  public final TextView tvShareHomeLink;

  @NonNull
  public final TextView tvShareHomeLink1;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout tvTransitionRl;

  @NonNull
  public final TextView tvWhatsapHeader;

  @NonNull
  public final TextView tvWhatsappBody;

  /**
   * Private so that instances come only from bind, which has already null-checked every looked-up
   * view; it stores the arguments as given, and rootView and llHola receive the same object.
   */
  private ActivityCheckTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim1, @NonNull LottieAnimationView animWhatsapp,
      @NonNull LottieAnimationView animWhatsapp1, @NonNull FrameLayout backgroundBanner,
      @NonNull ConstraintLayout bottomSheetShare, @NonNull ConstraintLayout bottomSheetTransition,
      @NonNull TextView btnGetPdf, @NonNull TextView btnGetPdfAnswers,
      @NonNull ConstraintLayout clGetPdf, @NonNull ConstraintLayout constraintLayout8,
      @NonNull FillProgressLayout fillProgress, @NonNull FrameLayout flShareHomeLink,
      @NonNull FrameLayout flShareHwLink, @NonNull ImageView imageViewNew, @NonNull ImageView ivShare,
      @NonNull ImageView ivThreeDots, @NonNull ImageView ivWhatsapp, @NonNull ConstraintLayout llHola,
      @NonNull LinearLayout llReShareUI, @NonNull LinearLayout llShareUI,
      @NonNull ProgressBar progressBarHome1, @NonNull RelativeLayout rlToWriteOnImage,
      @NonNull RecyclerView rvSelectedQuestions, @NonNull SurveyLayoutBinding surveyLayoutHsa,
      @NonNull TextView tvBody, @NonNull TextView tvCopyLinkAgain, @NonNull TextView tvCreatedHeader,
      @NonNull TextView tvGoToHomePage, @NonNull TextView tvInterimButton, @NonNull TextView tvLinkHead,
      @NonNull TextView tvReshareInWhatsapp, @NonNull TextView tvShareHomeLink,
      @NonNull TextView tvShareHomeLink1, @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull RelativeLayout tvTransitionRl, @NonNull TextView tvWhatsapHeader,
      @NonNull TextView tvWhatsappBody) {
    this.rootView = rootView;
    this.anim1 = anim1;
    this.animWhatsapp = animWhatsapp;
    this.animWhatsapp1 = animWhatsapp1;
    this.backgroundBanner = backgroundBanner;
    this.bottomSheetShare = bottomSheetShare;
    this.bottomSheetTransition = bottomSheetTransition;
    this.btnGetPdf = btnGetPdf;
    this.btnGetPdfAnswers = btnGetPdfAnswers;
    this.clGetPdf = clGetPdf;
    this.constraintLayout8 = constraintLayout8;
    this.fillProgress = fillProgress;
    this.flShareHomeLink = flShareHomeLink;
    this.flShareHwLink = flShareHwLink;
    this.imageViewNew = imageViewNew;
    this.ivShare = ivShare;
    this.ivThreeDots = ivThreeDots;
    this.ivWhatsapp = ivWhatsapp;
    this.llHola = llHola;
    this.llReShareUI = llReShareUI;
    this.llShareUI = llShareUI;
    this.progressBarHome1 = progressBarHome1;
    this.rlToWriteOnImage = rlToWriteOnImage;
    this.rvSelectedQuestions = rvSelectedQuestions;
    this.surveyLayoutHsa = surveyLayoutHsa;
    this.tvBody = tvBody;
    this.tvCopyLinkAgain = tvCopyLinkAgain;
    this.tvCreatedHeader = tvCreatedHeader;
    this.tvGoToHomePage = tvGoToHomePage;
    this.tvInterimButton = tvInterimButton;
    this.tvLinkHead = tvLinkHead;
    this.tvReshareInWhatsapp = tvReshareInWhatsapp;
    this.tvShareHomeLink = tvShareHomeLink;
    this.tvShareHomeLink1 = tvShareHomeLink1;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvTransitionRl = tvTransitionRl;
    this.tvWhatsapHeader = tvWhatsapHeader;
    this.tvWhatsappBody = tvWhatsappBody;
  }

  /**
   * Returns the root the binding was built on, the same object for the binding's whole life.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no layout parameters from a container
   * and callers must place getRoot() into a view hierarchy themselves.
   */
  @NonNull
  public static ActivityCheckTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true: a non-null parent only supplies
    // layout parameters during inflation, and attaching is done separately below so that the
    // returned view stays the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_check_time, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Takes a root already inflated from activity_check_time. It works through the required ids one
   * by one; the binding is built only if all are found, otherwise the first failure ends in the
   * exception thrown after the labeled block.
   */
  @NonNull
  public static ActivityCheckTimeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the id that failed; for
    // example, if anim1 and anim_whatsapp are found but anim_whatsapp1 is not, it holds
    // R.id.anim_whatsapp1 when the exception is built.
    int id;
    // Leaving this block by break is the only way to reach the exception; the block otherwise ends
    // in a return, so a successful bind never falls through.
    missingId: {
      id = R.id.anim1;
      LottieAnimationView anim1 = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id was not found under rootView; break skips the remaining
      // lookups, and the checks below work the same way.
      if (anim1 == null) {
        break missingId;
      }

      id = R.id.anim_whatsapp;
      LottieAnimationView animWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (animWhatsapp == null) {
        break missingId;
      }

      id = R.id.anim_whatsapp1;
      LottieAnimationView animWhatsapp1 = ViewBindings.findChildViewById(rootView, id);
      if (animWhatsapp1 == null) {
        break missingId;
      }

      id = R.id.background_banner;
      FrameLayout backgroundBanner = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBanner == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_share;
      ConstraintLayout bottomSheetShare = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetShare == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_transition;
      ConstraintLayout bottomSheetTransition = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTransition == null) {
        break missingId;
      }

      id = R.id.btn_get_pdf;
      TextView btnGetPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPdf == null) {
        break missingId;
      }

      id = R.id.btn_get_pdf_answers;
      TextView btnGetPdfAnswers = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPdfAnswers == null) {
        break missingId;
      }

      id = R.id.cl_get_pdf;
      ConstraintLayout clGetPdf = ViewBindings.findChildViewById(rootView, id);
      if (clGetPdf == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.fillProgress;
      FillProgressLayout fillProgress = ViewBindings.findChildViewById(rootView, id);
      if (fillProgress == null) {
        break missingId;
      }

      id = R.id.flShareHomeLink;
      FrameLayout flShareHomeLink = ViewBindings.findChildViewById(rootView, id);
      if (flShareHomeLink == null) {
        break missingId;
      }

      id = R.id.flShareHwLink;
      FrameLayout flShareHwLink = ViewBindings.findChildViewById(rootView, id);
      if (flShareHwLink == null) {
        break missingId;
      }

      id = R.id.imageViewNew;
      ImageView imageViewNew = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNew == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_three_dots;
      ImageView ivThreeDots = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeDots == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      // Taken from rootView by a cast with no lookup or null check; if the root is not a
      // ConstraintLayout this throws ClassCastException rather than the missing-id exception.
      ConstraintLayout llHola = (ConstraintLayout) rootView;

      id = R.id.llReShareUI;
      LinearLayout llReShareUI = ViewBindings.findChildViewById(rootView, id);
      if (llReShareUI == null) {
        break missingId;
      }

      id = R.id.llShareUI;
      LinearLayout llShareUI = ViewBindings.findChildViewById(rootView, id);
      if (llShareUI == null) {
        break missingId;
      }

      id = R.id.progressBarHome1;
      ProgressBar progressBarHome1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHome1 == null) {
        break missingId;
      }

      id = R.id.rl_to_write_on_image;
      RelativeLayout rlToWriteOnImage = ViewBindings.findChildViewById(rootView, id);
      if (rlToWriteOnImage == null) {
        break missingId;
      }

      id = R.id.rvSelectedQuestions;
      RecyclerView rvSelectedQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedQuestions == null) {
        break missingId;
      }

      id = R.id.surveyLayoutHsa;
      // Looked up as a plain View because the field stores a binding built over it; the null check
      // still runs before the nested bind is attempted.
      View surveyLayoutHsa = ViewBindings.findChildViewById(rootView, id);
      if (surveyLayoutHsa == null) {
        break missingId;
      }
      // Whatever SurveyLayoutBinding.bind does with this view's own children happens here, before
      // the remaining ids of this layout are checked.
      SurveyLayoutBinding binding_surveyLayoutHsa = SurveyLayoutBinding.bind(surveyLayoutHsa);

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvCopyLinkAgain;
      TextView tvCopyLinkAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLinkAgain == null) {
        break missingId;
      }

      id = R.id.tvCreatedHeader;
      TextView tvCreatedHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedHeader == null) {
        break missingId;
      }

      id = R.id.tvGoToHomePage;
      TextView tvGoToHomePage = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToHomePage == null) {
        break missingId;
      }

      id = R.id.tvInterimButton;
      TextView tvInterimButton = ViewBindings.findChildViewById(rootView, id);
      if (tvInterimButton == null) {
        break missingId;
      }

      id = R.id.tvLinkHead;
      TextView tvLinkHead = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkHead == null) {
        break missingId;
      }

      id = R.id.tvReshareInWhatsapp;
      TextView tvReshareInWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvReshareInWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvShareHomeLink;
      TextView tvShareHomeLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHomeLink == null) {
        break missingId;
      }

      id = R.id.tvShareHomeLink1;
      TextView tvShareHomeLink1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHomeLink1 == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTransitionRl;
      RelativeLayout tvTransitionRl = ViewBindings.findChildViewById(rootView, id);
      if (tvTransitionRl == null) {
        break missingId;
      }

      id = R.id.tvWhatsapHeader;
      TextView tvWhatsapHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapHeader == null) {
        break missingId;
      }

      id = R.id.tvWhatsappBody;
      TextView tvWhatsappBody = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsappBody == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the argument order must match the
      // constructor's parameter list, and llHola and the cast root are the same object.
      return new ActivityCheckTimeBinding((ConstraintLayout) rootView, anim1, animWhatsapp,
          animWhatsapp1, backgroundBanner, bottomSheetShare, bottomSheetTransition, btnGetPdf,
          btnGetPdfAnswers, clGetPdf, constraintLayout8, fillProgress, flShareHomeLink, flShareHwLink,
          imageViewNew, ivShare, ivThreeDots, ivWhatsapp, llHola, llReShareUI, llShareUI,
          progressBarHome1, rlToWriteOnImage, rvSelectedQuestions, binding_surveyLayoutHsa, tvBody,
          tvCopyLinkAgain, tvCreatedHeader, tvGoToHomePage, tvInterimButton, tvLinkHead,
          tvReshareInWhatsapp, tvShareHomeLink, tvShareHomeLink1, tvText, tvTitle, tvTransitionRl,
          tvWhatsapHeader, tvWhatsappBody);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; later ids are never checked, so restoring one missing
    // view can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
