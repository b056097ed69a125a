/*
 * Wraps the activity_adding_question layout, whose root is a CoordinatorLayout, giving typed
 * access to the question field, an options list, radio buttons, image controls, error labels and a
 * nested preview binding. inflate creates the tree and hands it to bind. bind resolves the
 * children in the order the fields are declared, wraps the finalQuestions view in
 * OwnQuestionPreviewBinding along the way, and only then constructs the instance. A child that
 * cannot be found ends bind with a NullPointerException naming the first absent ID. The root is
 * exposed both through getRoot and through ownQuestion.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAddingQuestionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final ConstraintLayout bottomSheetImage;

  @NonNull
  public final EditText etQuestion;

  /**
   * Holds a binding object, not a View: the view found under R.id.finalQuestions is passed to
   * OwnQuestionPreviewBinding.bind, so its contents are reached through that binding's members.
   */
  @NonNull
  public final OwnQuestionPreviewBinding finalQuestions;

  @NonNull
  public final FrameLayout flNextButton;

  @NonNull
  public final ImageView ivBin;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCloseAddQuestion;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivUploadImage;

  @NonNull
  public final ImageView ivUploadImagebtn;

  @NonNull
  public final LinearLayout llImageAdded;

  @NonNull
  public final LinearLayout llQuestionBorder;

  @NonNull
  public final TextView nextButton;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout ownQuestion;

  @NonNull
  public final ProgressBar progressBarHome1;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton radioMcqQ;

  @NonNull
  public final AppCompatRadioButton radioSubQ;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final NestedScrollView svScrollAddQ;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorQuestion;

  @NonNull
  public final TextView tvScroll;

  /**
   * Typed as LinearLayout, which has no setText, so text cannot be set on this field directly.
   */
  @NonNull
  public final LinearLayout tvTypeAnotherOption;

  @NonNull
  public final TextView tvTypeAnotherOptionHeader;

  /**
   * A plain View: bind requires it to exist but exposes no narrower type.
   */
  @NonNull
  public final View vView;

  private ActivityAddingQuestionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView,
      @NonNull ConstraintLayout bottomSheetImage, @NonNull EditText etQuestion,
      @NonNull OwnQuestionPreviewBinding finalQuestions, @NonNull FrameLayout flNextButton,
      @NonNull ImageView ivBin, @NonNull ImageView ivCamera,
      @NonNull ImageView ivCloseAddQuestion, @NonNull ImageView ivGallery,
      @NonNull ImageView ivUploadImage, @NonNull ImageView ivUploadImagebtn,
      @NonNull LinearLayout llImageAdded, @NonNull LinearLayout llQuestionBorder,
      @NonNull TextView nextButton, @NonNull CoordinatorLayout ownQuestion,
      @NonNull ProgressBar progressBarHome1, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatRadioButton radioMcqQ, @NonNull AppCompatRadioButton radioSubQ,
      @NonNull RecyclerView rvOptions, @NonNull NestedScrollView svScrollAddQ,
      @NonNull TextView tvCancel, @NonNull TextView tvError, @NonNull TextView tvErrorQuestion,
      @NonNull TextView tvScroll, @NonNull LinearLayout tvTypeAnotherOption,
      @NonNull TextView tvTypeAnotherOptionHeader, @NonNull View vView) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.bottomSheetImage = bottomSheetImage;
    this.etQuestion = etQuestion;
    this.finalQuestions = finalQuestions;
    this.flNextButton = flNextButton;
    this.ivBin = ivBin;
    this.ivCamera = ivCamera;
    this.ivCloseAddQuestion = ivCloseAddQuestion;
    this.ivGallery = ivGallery;
    this.ivUploadImage = ivUploadImage;
    this.ivUploadImagebtn = ivUploadImagebtn;
    this.llImageAdded = llImageAdded;
    this.llQuestionBorder = llQuestionBorder;
    this.nextButton = nextButton;
    this.ownQuestion = ownQuestion;
    this.progressBarHome1 = progressBarHome1;
    this.radioGroup = radioGroup;
    this.radioMcqQ = radioMcqQ;
    this.radioSubQ = radioSubQ;
    this.rvOptions = rvOptions;
    this.svScrollAddQ = svScrollAddQ;
    this.tvCancel = tvCancel;
    this.tvError = tvError;
    this.tvErrorQuestion = tvErrorQuestion;
    this.tvScroll = tvScroll;
    this.tvTypeAnotherOption = tvTypeAnotherOption;
    this.tvTypeAnotherOptionHeader = tvTypeAnotherOptionHeader;
    this.vView = vView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddingQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without container layout params
    // until the caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddingQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build suitable layout params, and attaching is done by
    // addView below. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_adding_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddingQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so a break from this labelled block
    // carries the first unfound ID to the throw below. For example, if ivCamera is absent,
    // ivCloseAddQuestion and every later lookup are skipped.
    missingId: {
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      // Several IDs, such as bottom_sheet_image, et_question and radio_group, are underscored in
      // resources while their fields are camelCase. Renaming an ID in the layout changes the R.id
      // constant referenced here.
      id = R.id.bottom_sheet_image;
      ConstraintLayout bottomSheetImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetImage == null) {
        break missingId;
      }

      id = R.id.et_question;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.finalQuestions;
      // Looked up as a plain View, because it is handed to the nested binding rather than stored
      // directly.
      View finalQuestions = ViewBindings.findChildViewById(rootView, id);
      if (finalQuestions == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the remaining lookups, so whatever it does with
      // an incomplete included layout happens before flNextButton and the later IDs are checked.
      OwnQuestionPreviewBinding binding_finalQuestions = OwnQuestionPreviewBinding.bind(finalQuestions);

      id = R.id.flNextButton;
      FrameLayout flNextButton = ViewBindings.findChildViewById(rootView, id);
      if (flNextButton == null) {
        break missingId;
      }

      id = R.id.ivBin;
      ImageView ivBin = ViewBindings.findChildViewById(rootView, id);
      if (ivBin == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivCloseAddQuestion;
      ImageView ivCloseAddQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAddQuestion == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ivUploadImage;
      ImageView ivUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImage == null) {
        break missingId;
      }

      id = R.id.ivUploadImagebtn;
      ImageView ivUploadImagebtn = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImagebtn == null) {
        break missingId;
      }

      id = R.id.llImageAdded;
      LinearLayout llImageAdded = ViewBindings.findChildViewById(rootView, id);
      if (llImageAdded == null) {
        break missingId;
      }

      id = R.id.llQuestionBorder;
      LinearLayout llQuestionBorder = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionBorder == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so ownQuestion is obtained by casting the
      // root itself. This step has no break and cannot leave the block.
      CoordinatorLayout ownQuestion = (CoordinatorLayout) rootView;

      id = R.id.progressBarHome1;
      ProgressBar progressBarHome1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHome1 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioMcqQ;
      AppCompatRadioButton radioMcqQ = ViewBindings.findChildViewById(rootView, id);
      if (radioMcqQ == null) {
        break missingId;
      }

      id = R.id.radioSubQ;
      AppCompatRadioButton radioSubQ = ViewBindings.findChildViewById(rootView, id);
      if (radioSubQ == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.svScrollAddQ;
      NestedScrollView svScrollAddQ = ViewBindings.findChildViewById(rootView, id);
      if (svScrollAddQ == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvErrorQuestion;
      TextView tvErrorQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorQuestion == null) {
        break missingId;
      }

      id = R.id.tvScroll;
      TextView tvScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvScroll == null) {
        break missingId;
      }

      id = R.id.tvTypeAnotherOption;
      LinearLayout tvTypeAnotherOption = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAnotherOption == null) {
        break missingId;
      }

      id = R.id.tvTypeAnotherOptionHeader;
      TextView tvTypeAnotherOptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAnotherOptionHeader == null) {
        break missingId;
      }

      id = R.id.vView;
      View vView = ViewBindings.findChildViewById(rootView, id);
      if (vView == null) {
        break missingId;
      }

      // Reached only after all 27 ID lookups succeed. The root is cast a second time here, giving
      // the same object already stored as ownQuestion. The nested binding, not the raw
      // finalQuestions view, is passed to the constructor.
      return new ActivityAddingQuestionBinding((CoordinatorLayout) rootView, autoCompleteTextView,
          bottomSheetImage, etQuestion, binding_finalQuestions, flNextButton, ivBin, ivCamera,
          ivCloseAddQuestion, ivGallery, ivUploadImage, ivUploadImagebtn, llImageAdded,
          llQuestionBorder, nextButton, ownQuestion, progressBarHome1, radioGroup, radioMcqQ,
          radioSubQ, rvOptions, svScrollAddQ, tvCancel, tvError, tvErrorQuestion, tvScroll,
          tvTypeAnotherOption, tvTypeAnotherOptionHeader, vView);
    }
    // getResourceName turns the ID left in id into a name of the form package:id/entry. Callers
    // that want to catch a layout mismatch must catch NullPointerException, since no other
    // exception type is thrown for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
