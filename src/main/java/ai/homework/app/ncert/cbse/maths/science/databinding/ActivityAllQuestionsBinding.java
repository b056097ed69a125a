/*
 * Holds typed references to the views of the activity_all_questions layout so callers skip
 * repeated lookups by id. Both inflate overloads inflate that layout and hand its root to bind, or
 * a caller can pass an already inflated view straight to bind. bind looks up each of thirty-eight
 * required children in a fixed order and builds the instance only once every one is found. The
 * first absent id ends the search and is named in a NullPointerException. The root must itself be
 * a ConstraintLayout, because bind casts it before storing it.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityAllQuestionsBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; callers reach it only through getRoot, which returns
   * this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addQuestions;

  @NonNull
  public final LottieAnimationView animErrorNQ;

  @NonNull
  public final FrameLayout bBottomButtonNext;

  @NonNull
  public final FrameLayout backgroundBanner;

  @NonNull
  public final ConstraintLayout bottomSheetShare;

  @NonNull
  public final AppCompatCheckBox cbCheckBox;

  @NonNull
  public final FrameLayout createHomeworkButton;

  @NonNull
  public final EditText etHwTitle;

  @NonNull
  public final ImageView imageViewDropDownTime;

  @NonNull
  public final ImageView ivArrowHide;

  @NonNull
  public final ImageView ivCrossFQ;

  @NonNull
  public final ImageView ivImageDropDown;

  @NonNull
  public final FrameLayout llBackground;

  @NonNull
  public final FrameLayout llBackgroundAnswerKey;

  @NonNull
  public final FrameLayout llBackgroundDate;

  @NonNull
  public final LinearLayout llCartStrip;

  /**
   * Bound from R.id.ll_date, so the field name does not follow the id; look for ll_date in the
   * layout when changing it.
   */
  @NonNull
  public final ConstraintLayout llDateUI;

  @NonNull
  public final LinearLayout llHeading;

  @NonNull
  public final TextView nextBtnFs;

  @NonNull
  public final LinearLayout noQuestionsError;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final ImageView previousArrow;

  @NonNull
  public final ProgressBar progressBarHome1;

  /**
   * Unlike the other fields this is a nested binding, not a view: bind wraps the view found under
   * R.id.quiz_layout with LayoutQuizDateBinding.bind, and its children are reached through this
   * object.
   */
  @NonNull
  public final LayoutQuizDateBinding quizLayout;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final TextView selectedQ;

  @NonNull
  public final TextView showAnswerKeyTitle;

  @NonNull
  public final Spinner spinnerShare;

  @NonNull
  public final TextView tvAnswerKeyDeadline;

  @NonNull
  public final TextView tvErrorAsnwerKey;

  @NonNull
  public final TextView tvHwtitle;

  /**
   * Declared as ImageView although its name starts with tv; the element under R.id.tv_share_arrow
   * in the layout must therefore be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView tvShareArrow;

  @NonNull
  public final TextView tvShareHomeLink;

  @NonNull
  public final TextView tvSpinnerShare;

  @NonNull
  public final TextView tvSpinnerShareTime;

  @NonNull
  public final TextView tvTitleError;

  @NonNull
  public final TextView tvTotalCountHead;

  @NonNull
  public final TextView tvTotalMarks1;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor just stores them.
   */
  private ActivityAllQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addQuestions, @NonNull LottieAnimationView animErrorNQ,
      @NonNull FrameLayout bBottomButtonNext, @NonNull FrameLayout backgroundBanner,
      @NonNull ConstraintLayout bottomSheetShare, @NonNull AppCompatCheckBox cbCheckBox,
      @NonNull FrameLayout createHomeworkButton, @NonNull EditText etHwTitle,
      @NonNull ImageView imageViewDropDownTime, @NonNull ImageView ivArrowHide,
      @NonNull ImageView ivCrossFQ, @NonNull ImageView ivImageDropDown,
      @NonNull FrameLayout llBackground, @NonNull FrameLayout llBackgroundAnswerKey,
      @NonNull FrameLayout llBackgroundDate, @NonNull LinearLayout llCartStrip,
      @NonNull ConstraintLayout llDateUI, @NonNull LinearLayout llHeading,
      @NonNull TextView nextBtnFs, @NonNull LinearLayout noQuestionsError,
      @NonNull LinearLayout otherLayout, @NonNull ImageView previousArrow,
      @NonNull ProgressBar progressBarHome1, @NonNull LayoutQuizDateBinding quizLayout,
      @NonNull RecyclerView rvSelected, @NonNull TextView selectedQ,
      @NonNull TextView showAnswerKeyTitle, @NonNull Spinner spinnerShare,
      @NonNull TextView tvAnswerKeyDeadline, @NonNull TextView tvErrorAsnwerKey,
      @NonNull TextView tvHwtitle, @NonNull ImageView tvShareArrow,
      @NonNull TextView tvShareHomeLink, @NonNull TextView tvSpinnerShare,
      @NonNull TextView tvSpinnerShareTime, @NonNull TextView tvTitleError,
      @NonNull TextView tvTotalCountHead, @NonNull TextView tvTotalMarks1) {
    this.rootView = rootView;
    this.addQuestions = addQuestions;
    this.animErrorNQ = animErrorNQ;
    this.bBottomButtonNext = bBottomButtonNext;
    this.backgroundBanner = backgroundBanner;
    this.bottomSheetShare = bottomSheetShare;
    this.cbCheckBox = cbCheckBox;
    this.createHomeworkButton = createHomeworkButton;
    this.etHwTitle = etHwTitle;
    this.imageViewDropDownTime = imageViewDropDownTime;
    this.ivArrowHide = ivArrowHide;
    this.ivCrossFQ = ivCrossFQ;
    this.ivImageDropDown = ivImageDropDown;
    this.llBackground = llBackground;
    this.llBackgroundAnswerKey = llBackgroundAnswerKey;
    this.llBackgroundDate = llBackgroundDate;
    this.llCartStrip = llCartStrip;
    this.llDateUI = llDateUI;
    this.llHeading = llHeading;
    this.nextBtnFs = nextBtnFs;
    this.noQuestionsError = noQuestionsError;
    this.otherLayout = otherLayout;
    this.previousArrow = previousArrow;
    this.progressBarHome1 = progressBarHome1;
    this.quizLayout = quizLayout;
    this.rvSelected = rvSelected;
    this.selectedQ = selectedQ;
    this.showAnswerKeyTitle = showAnswerKeyTitle;
    this.spinnerShare = spinnerShare;
    this.tvAnswerKeyDeadline = tvAnswerKeyDeadline;
    this.tvErrorAsnwerKey = tvErrorAsnwerKey;
    this.tvHwtitle = tvHwtitle;
    this.tvShareArrow = tvShareArrow;
    this.tvShareHomeLink = tvShareHomeLink;
    this.tvSpinnerShare = tvSpinnerShare;
    this.tvSpinnerShareTime = tvSpinnerShareTime;
    this.tvTitleError = tvTitleError;
    this.tvTotalCountHead = tvTotalCountHead;
    this.tvTotalMarks1 = tvTotalMarks1;
  }

  /**
   * Satisfies ViewBinding by exposing the inflated root, which is the view to attach to a window
   * or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ActivityAllQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. Attaching is done separately because inflating with attachToRoot true would
    // return parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_all_questions, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from activity_all_questions. Each lookup result is assigned
   * to a local of the declared class, so a view of another class under an expected id fails with
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static ActivityAllQuestionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if addQuestions and animErrorNQ are found but b_bottom_button_next is absent, the
    // message names b_bottom_button_next. The block label and the later String local share the
    // name missingId but live in separate namespaces.
    missingId: {
      id = R.id.addQuestions;
      // findChildViewById searches the descendants of rootView and does not match rootView itself,
      // so an id placed on the root element would count as missing.
      LinearLayout addQuestions = ViewBindings.findChildViewById(rootView, id);
      if (addQuestions == null) {
        break missingId;
      }

      id = R.id.animErrorNQ;
      LottieAnimationView animErrorNQ = ViewBindings.findChildViewById(rootView, id);
      if (animErrorNQ == null) {
        break missingId;
      }

      id = R.id.b_bottom_button_next;
      FrameLayout bBottomButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (bBottomButtonNext == null) {
        break missingId;
      }

      id = R.id.background_banner;
      FrameLayout backgroundBanner = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBanner == null) {
        break missingId;
      }

      id = R.id.bottomSheetShare;
      ConstraintLayout bottomSheetShare = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetShare == null) {
        break missingId;
      }

      id = R.id.cbCheckBox;
      AppCompatCheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.createHomeworkButton;
      FrameLayout createHomeworkButton = ViewBindings.findChildViewById(rootView, id);
      if (createHomeworkButton == null) {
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

      id = R.id.iv_arrow_hide;
      ImageView ivArrowHide = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowHide == null) {
        break missingId;
      }

      id = R.id.iv_cross_fq;
      ImageView ivCrossFQ = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossFQ == null) {
        break missingId;
      }

      id = R.id.iv_image_dropDown;
      ImageView ivImageDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDropDown == null) {
        break missingId;
      }

      id = R.id.ll_background;
      FrameLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.llBackgroundAnswerKey;
      FrameLayout llBackgroundAnswerKey = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundAnswerKey == null) {
        break missingId;
      }

      id = R.id.ll_background_date;
      FrameLayout llBackgroundDate = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundDate == null) {
        break missingId;
      }

      id = R.id.llCartStrip;
      LinearLayout llCartStrip = ViewBindings.findChildViewById(rootView, id);
      if (llCartStrip == null) {
        break missingId;
      }

      id = R.id.ll_date;
      ConstraintLayout llDateUI = ViewBindings.findChildViewById(rootView, id);
      if (llDateUI == null) {
        break missingId;
      }

      id = R.id.llHeading;
      LinearLayout llHeading = ViewBindings.findChildViewById(rootView, id);
      if (llHeading == null) {
        break missingId;
      }

      id = R.id.next_btn_fs;
      TextView nextBtnFs = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnFs == null) {
        break missingId;
      }

      id = R.id.noQuestionsError;
      LinearLayout noQuestionsError = ViewBindings.findChildViewById(rootView, id);
      if (noQuestionsError == null) {
        break missingId;
      }

      id = R.id.other_layout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.previousArrow;
      ImageView previousArrow = ViewBindings.findChildViewById(rootView, id);
      if (previousArrow == null) {
        break missingId;
      }

      id = R.id.progressBarHome1;
      ProgressBar progressBarHome1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHome1 == null) {
        break missingId;
      }

      id = R.id.quiz_layout;
      // Kept as a plain View, since it is handed to the nested binding rather than stored.
      View quiz_layout = ViewBindings.findChildViewById(rootView, id);
      if (quiz_layout == null) {
        break missingId;
      }
      // The nested binding is built at this point in the order, before rvSelected and the later
      // ids are checked.
      LayoutQuizDateBinding quizLayout = LayoutQuizDateBinding.bind(quiz_layout);

      id = R.id.rvSelected;
      RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.selectedQ;
      TextView selectedQ = ViewBindings.findChildViewById(rootView, id);
      if (selectedQ == null) {
        break missingId;
      }

      id = R.id.showAnswerKeyTitle;
      TextView showAnswerKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (showAnswerKeyTitle == null) {
        break missingId;
      }

      id = R.id.spinnerShare;
      Spinner spinnerShare = ViewBindings.findChildViewById(rootView, id);
      if (spinnerShare == null) {
        break missingId;
      }

      id = R.id.tvAnswerKeyDeadline;
      TextView tvAnswerKeyDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerKeyDeadline == null) {
        break missingId;
      }

      id = R.id.tvErrorAsnwerKey;
      TextView tvErrorAsnwerKey = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorAsnwerKey == null) {
        break missingId;
      }

      id = R.id.tvHwtitle;
      TextView tvHwtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHwtitle == null) {
        break missingId;
      }

      id = R.id.tv_share_arrow;
      ImageView tvShareArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvShareArrow == null) {
        break missingId;
      }

      id = R.id.tv_share_home_link;
      TextView tvShareHomeLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHomeLink == null) {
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

      id = R.id.tvTotalCountHead;
      TextView tvTotalCountHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCountHead == null) {
        break missingId;
      }

      id = R.id.tvTotalMarks1;
      TextView tvTotalMarks1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMarks1 == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups succeeded. The cast requires the root element
      // of the layout to be a ConstraintLayout.
      return new ActivityAllQuestionsBinding((ConstraintLayout) rootView, addQuestions, animErrorNQ,
          bBottomButtonNext, backgroundBanner, bottomSheetShare, cbCheckBox, createHomeworkButton,
          etHwTitle, imageViewDropDownTime, ivArrowHide, ivCrossFQ, ivImageDropDown, llBackground,
          llBackgroundAnswerKey, llBackgroundDate, llCartStrip, llDateUI, llHeading, nextBtnFs,
          noQuestionsError, otherLayout, previousArrow, progressBarHome1, quizLayout, rvSelected,
          selectedQ, showAnswerKeyTitle, spinnerShare, tvAnswerKeyDeadline, tvErrorAsnwerKey,
          tvHwtitle, tvShareArrow, tvShareHomeLink, tvSpinnerShare, tvSpinnerShareTime,
          tvTitleError, tvTotalCountHead, tvTotalMarks1);
    }
    // getResourceName gives the id's full package:type/entry form, which is appended to the
    // message so the failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
