/*
 * Binds the fragment_on_boarding_survey layout to fifteen typed fields. inflate creates the view
 * tree, optionally adds it to a parent, and passes the root to bind. bind resolves each descendant
 * by id in the order written, from btn_continue to tv_survey_question, and constructs the binding
 * only when all of them are found. The first id that yields null ends the search and is reported
 * in a NullPointerException. The instance then serves as a fixed set of references to the root and
 * its children.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 
 * This class allows access to all the Views in a particular xml resource by elegant code ways.
 *
 */
public final class FragmentOnBoardingSurveyBinding implements ViewBinding {
  /**
   * Layout root; bind casts the incoming view to ConstraintLayout, so a layout with a different
   * root class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Guidelines are views in the tree, so they are required by id like the others, and a layout
   * variant without one makes bind fail.
   */
  @NonNull
  public final Guideline containerGuideline;

  @NonNull
  public final Guideline containerPhoneGuideline;

  /**
   * The four dots are plain View references; bind checks only that they exist, not their class.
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
  public final TextView errorView;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * An app widget class; its lookup is cast to AspectImageView, so the view with this id must be
   * that class or a subclass.
   */
  @NonNull
  public final AspectImageView ivUserTypeImage;

  @NonNull
  public final TextView tvAnswers;

  @NonNull
  public final TextView tvProfileType;

  @NonNull
  public final TextView tvSubQuestions;

  @NonNull
  public final TextView tvSurveyQuestion;

  private FragmentOnBoardingSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull Guideline containerGuideline,
      @NonNull Guideline containerPhoneGuideline, @NonNull View dotFour, @NonNull View dotOne,
      @NonNull View dotThree, @NonNull View dotTwo, @NonNull TextView errorView,
      @NonNull Guideline guidelineHeader, @NonNull AppCompatImageView ivBack,
      @NonNull AspectImageView ivUserTypeImage, @NonNull TextView tvAnswers,
      @NonNull TextView tvProfileType, @NonNull TextView tvSubQuestions,
      @NonNull TextView tvSurveyQuestion) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.containerGuideline = containerGuideline;
    this.containerPhoneGuideline = containerPhoneGuideline;
    this.dotFour = dotFour;
    this.dotOne = dotOne;
    this.dotThree = dotThree;
    this.dotTwo = dotTwo;
    this.errorView = errorView;
    this.guidelineHeader = guidelineHeader;
    this.ivBack = ivBack;
    this.ivUserTypeImage = ivUserTypeImage;
    this.tvAnswers = tvAnswers;
    this.tvProfileType = tvProfileType;
    this.tvSubQuestions = tvSubQuestions;
    this.tvSurveyQuestion = tvSurveyQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless overload; the view is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, which keeps root as the layout's top view rather than
    // the parent; attaching, when asked, happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_on_boarding_survey, parent, false);
    if (attachToParent) {
      // parent has to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingSurveyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A lookup that returns null breaks out with id holding that lookup's id. Order decides what
    // is reported: if dotOne and dotTwo were both absent, dotOne is named, because the dots are
    // checked as dotFour, dotOne, dotThree, dotTwo.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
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

      id = R.id.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_user_type_image;
      // findChildViewById returns the view with its type inferred from the assignment, so a view
      // of another class under this id fails with ClassCastException rather than returning null.
      AspectImageView ivUserTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTypeImage == null) {
        break missingId;
      }

      id = R.id.tv_answers;
      TextView tvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswers == null) {
        break missingId;
      }

      id = R.id.tv_profile_type;
      TextView tvProfileType = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileType == null) {
        break missingId;
      }

      id = R.id.tv_sub_questions;
      TextView tvSubQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvSubQuestions == null) {
        break missingId;
      }

      id = R.id.tv_survey_question;
      TextView tvSurveyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyQuestion == null) {
        break missingId;
      }

      // Only reached after all fifteen lookups succeeded, so every field of the new binding is
      // non-null.
      return new FragmentOnBoardingSurveyBinding((ConstraintLayout) rootView, btnContinue,
          containerGuideline, containerPhoneGuideline, dotFour, dotOne, dotThree, dotTwo,
          errorView, guidelineHeader, ivBack, ivUserTypeImage, tvAnswers, tvProfileType,
          tvSubQuestions, tvSurveyQuestion);
    }
    // The numeric id is mapped to its resource name so the exception message shows which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
