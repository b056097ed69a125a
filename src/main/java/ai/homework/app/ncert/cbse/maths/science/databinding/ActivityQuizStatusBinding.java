/*
 * Binds activity_quiz_status. inflate creates the layout, and bind collects eight child views by
 * ID, including two AspectImageView instances and a Button, into final fields beside the
 * ConstraintLayout root. Callers may also bind an existing tree directly, as long as its root is a
 * ConstraintLayout and every required ID is present. Otherwise bind throws and no binding is
 * created.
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

public final class ActivityQuizStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectImageView aspectImageView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A second AspectImageView, separate from aspectImageView; each is looked up on its own, and
   * both must be present.
   */
  @NonNull
  public final AspectImageView ivNoBooks;

  @NonNull
  public final Guideline quizGuideLine;

  /**
   * Bound from view ID tv_auto_generate.
   */
  @NonNull
  public final TextView tvAutoGenerate;

  @NonNull
  public final TextView tvNotAvailableText;

  @NonNull
  public final TextView tvQuestionBankComingSoon;

  /**
   * Arguments arrive in the same order as the lookups in bind.
   */
  private ActivityQuizStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectImageView aspectImageView, @NonNull Button btnNext,
      @NonNull AppCompatImageView ivBack, @NonNull AspectImageView ivNoBooks,
      @NonNull Guideline quizGuideLine, @NonNull TextView tvAutoGenerate,
      @NonNull TextView tvNotAvailableText, @NonNull TextView tvQuestionBankComingSoon) {
    this.rootView = rootView;
    this.aspectImageView = aspectImageView;
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.ivNoBooks = ivNoBooks;
    this.quizGuideLine = quizGuideLine;
    this.tvAutoGenerate = tvAutoGenerate;
    this.tvNotAvailableText = tvNotAvailableText;
    this.tvQuestionBankComingSoon = tvQuestionBankComingSoon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only sets layout params, and the flag below decides
    // attachment.
    View root = inflater.inflate(R.layout.activity_quiz_status, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs in declaration order and stops at the first miss; the root's type is checked only
   * by the final cast.
   */
  @NonNull
  public static ActivityQuizStatusBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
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

      // iv_back maps to the field ivBack.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNoBooks;
      AspectImageView ivNoBooks = ViewBindings.findChildViewById(rootView, id);
      if (ivNoBooks == null) {
        break missingId;
      }

      id = R.id.quizGuideLine;
      Guideline quizGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (quizGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_auto_generate;
      TextView tvAutoGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoGenerate == null) {
        break missingId;
      }

      id = R.id.tvNotAvailableText;
      TextView tvNotAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvailableText == null) {
        break missingId;
      }

      id = R.id.tvQuestionBankComingSoon;
      TextView tvQuestionBankComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionBankComingSoon == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null.
      return new ActivityQuizStatusBinding((ConstraintLayout) rootView, aspectImageView, btnNext,
          ivBack, ivNoBooks, quizGuideLine, tvAutoGenerate, tvNotAvailableText,
          tvQuestionBankComingSoon);
    }
    // For example, a tree lacking tvNotAvailableText ends with id set to R.id.tvNotAvailableText
    // and a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
