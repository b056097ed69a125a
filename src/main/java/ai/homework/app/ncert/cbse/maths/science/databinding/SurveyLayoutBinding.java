/*
 * Binds the survey_layout layout, rooted in a ConstraintLayout, to typed fields for its ten
 * required children. These are a next control, a progress bar, and two separate sections with
 * their own heading and question text: one holding an options RecyclerView and one holding a
 * free-text EditText. inflate creates the view tree and passes the root to bind. bind looks up
 * every child in a fixed order and throws a NullPointerException naming the first missing ID.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SurveyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the layout may use a TextView or any subclass of it for this control.
   */
  @NonNull
  public final TextView buttonNext;

  /**
   * Container for the options-list section; both this and clSubjectiveSurvey must exist for bind
   * to succeed, whatever visibility callers later set.
   */
  @NonNull
  public final ConstraintLayout clMcqSurvey;

  @NonNull
  public final ConstraintLayout clSubjectiveSurvey;

  @NonNull
  public final EditText etAnswersSubjective;

  @NonNull
  public final RecyclerView rvSurveyOptions;

  @NonNull
  public final ProgressBar surveyProgressBar;

  @NonNull
  public final TextView tvHeadingMcq;

  @NonNull
  public final TextView tvHeadingSubjective;

  @NonNull
  public final TextView tvQuesMcq;

  @NonNull
  public final TextView tvQuesSubjective;

  /**
   * Private so that instances come only from bind, once all ten views have been found.
   */
  private SurveyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonNext,
      @NonNull ConstraintLayout clMcqSurvey, @NonNull ConstraintLayout clSubjectiveSurvey,
      @NonNull EditText etAnswersSubjective, @NonNull RecyclerView rvSurveyOptions,
      @NonNull ProgressBar surveyProgressBar, @NonNull TextView tvHeadingMcq,
      @NonNull TextView tvHeadingSubjective, @NonNull TextView tvQuesMcq,
      @NonNull TextView tvQuesSubjective) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.clMcqSurvey = clMcqSurvey;
    this.clSubjectiveSurvey = clSubjectiveSurvey;
    this.etAnswersSubjective = etAnswersSubjective;
    this.rvSurveyOptions = rvSurveyOptions;
    this.surveyProgressBar = surveyProgressBar;
    this.tvHeadingMcq = tvHeadingMcq;
    this.tvHeadingSubjective = tvHeadingSubjective;
    this.tvQuesMcq = tvQuesMcq;
    this.tvQuesSubjective = tvQuesSubjective;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root if asked; attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.survey_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below breaks to the error path as soon as one view is absent; id then holds that
    // view's ID.
    missingId: {
      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.clMcqSurvey;
      ConstraintLayout clMcqSurvey = ViewBindings.findChildViewById(rootView, id);
      if (clMcqSurvey == null) {
        break missingId;
      }

      id = R.id.clSubjectiveSurvey;
      ConstraintLayout clSubjectiveSurvey = ViewBindings.findChildViewById(rootView, id);
      if (clSubjectiveSurvey == null) {
        break missingId;
      }

      id = R.id.etAnswersSubjective;
      EditText etAnswersSubjective = ViewBindings.findChildViewById(rootView, id);
      if (etAnswersSubjective == null) {
        break missingId;
      }

      id = R.id.rvSurveyOptions;
      RecyclerView rvSurveyOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSurveyOptions == null) {
        break missingId;
      }

      id = R.id.surveyProgressBar;
      ProgressBar surveyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (surveyProgressBar == null) {
        break missingId;
      }

      id = R.id.tvHeadingMcq;
      TextView tvHeadingMcq = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingMcq == null) {
        break missingId;
      }

      id = R.id.tvHeadingSubjective;
      TextView tvHeadingSubjective = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingSubjective == null) {
        break missingId;
      }

      id = R.id.tvQuesMcq;
      TextView tvQuesMcq = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesMcq == null) {
        break missingId;
      }

      id = R.id.tvQuesSubjective;
      TextView tvQuesSubjective = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesSubjective == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SurveyLayoutBinding((ConstraintLayout) rootView, buttonNext, clMcqSurvey,
          clSubjectiveSurvey, etAnswersSubjective, rvSurveyOptions, surveyProgressBar, tvHeadingMcq,
          tvHeadingSubjective, tvQuesMcq, tvQuesSubjective);
    }
    // Converts the failing ID to its resource name; for example, a missing etAnswersSubjective
    // yields a message ending in id/etAnswersSubjective.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
