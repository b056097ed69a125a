/*
 * Gives typed access to the row_question_case_study_preview layout: a LinearLayout root holding
 * four LinearLayouts, a RecyclerView, two TextViews and a plain View. Both inflate overloads pass
 * the inflated root to bind, which looks up all eight children in a fixed order before
 * constructing anything. If any lookup fails, no instance is created, and the NullPointerException
 * names only the first missing id in that order. Every public field is therefore non-null for as
 * long as the object exists.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowQuestionCaseStudyPreviewBinding implements ViewBinding {
  /**
   * bind casts the supplied view to LinearLayout; another root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCorrect;

  @NonNull
  public final LinearLayout llCorrectText;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llQuestionContent;

  /**
   * Must be a RecyclerView in the layout under rv_options, since the lookup result is assigned to
   * this type.
   */
  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvAlphabet;

  @NonNull
  public final TextView tvCorrectAnswer;

  /**
   * Typed as plain View, so any widget with the v_subjective id satisfies the lookup.
   */
  @NonNull
  public final View vSubjective;

  /**
   * Private, so only bind calls it, after all eight lookups have returned views.
   */
  private RowQuestionCaseStudyPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCorrect, @NonNull LinearLayout llCorrectText,
      @NonNull LinearLayout llOptions, @NonNull LinearLayout llQuestionContent,
      @NonNull RecyclerView rvOptions, @NonNull TextView tvAlphabet,
      @NonNull TextView tvCorrectAnswer, @NonNull View vSubjective) {
    this.rootView = rootView;
    this.llCorrect = llCorrect;
    this.llCorrectText = llCorrectText;
    this.llOptions = llOptions;
    this.llQuestionContent = llQuestionContent;
    this.rvOptions = rvOptions;
    this.tvAlphabet = tvAlphabet;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.vSubjective = vSubjective;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuestionCaseStudyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuestionCaseStudyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params suited to parent and keeps
    // the return value the root that bind needs.
    View root = inflater.inflate(R.layout.row_question_case_study_preview, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuestionCaseStudyPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // The order of the checks below decides which id is reported. With tv_alphabet and
    // v_subjective both missing, the lookups from ll_correct through rv_options succeed, the
    // tv_alphabet check breaks out first, and the message names package:id/tv_alphabet.
    missingId: {
      id = R.id.ll_correct;
      LinearLayout llCorrect = ViewBindings.findChildViewById(rootView, id);
      if (llCorrect == null) {
        break missingId;
      }

      id = R.id.ll_correct_text;
      LinearLayout llCorrectText = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectText == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.ll_question_content;
      LinearLayout llQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionContent == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tv_alphabet;
      TextView tvAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphabet == null) {
        break missingId;
      }

      id = R.id.tv_correct_answer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.v_subjective;
      View vSubjective = ViewBindings.findChildViewById(rootView, id);
      if (vSubjective == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new RowQuestionCaseStudyPreviewBinding((LinearLayout) rootView, llCorrect,
          llCorrectText, llOptions, llQuestionContent, rvOptions, tvAlphabet, tvCorrectAnswer,
          vSubjective);
    }
    // id holds the last id assigned before the break, which is the first one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
