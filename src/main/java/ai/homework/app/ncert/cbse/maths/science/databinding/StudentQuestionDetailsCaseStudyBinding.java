/*
 * Wraps the student_question_details_case_study layout: a CardView root holding an ImageView,
 * three LinearLayouts, two RecyclerViews, two TextViews and an AppCompatTextView. Both inflate
 * overloads produce the tree and pass its root to bind. bind resolves the nine children by id in
 * declaration order and builds the instance only when all are present. A missing child stops the
 * lookups and raises an exception naming its id.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentQuestionDetailsCaseStudyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cross;

  /**
   * The field names are camel case, while bind looks the views up by snake_case ids such as
   * fl_correct_text. Renaming an id in the layout means changing the matching constant in bind.
   */
  @NonNull
  public final LinearLayout flCorrectText;

  @NonNull
  public final LinearLayout llCorrectText;

  @NonNull
  public final LinearLayout llQuestion;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are left for the caller
   * to set.
   */
  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvAlphabet;

  @NonNull
  public final TextView tvCorrectHeader;

  @NonNull
  public final AppCompatTextView tvQuestion;

  private StudentQuestionDetailsCaseStudyBinding(@NonNull CardView rootView,
      @NonNull ImageView cross, @NonNull LinearLayout flCorrectText,
      @NonNull LinearLayout llCorrectText, @NonNull LinearLayout llQuestion,
      @NonNull RecyclerView rvOptions, @NonNull RecyclerView rvTags,
      @NonNull TextView tvAlphabet, @NonNull TextView tvCorrectHeader,
      @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.cross = cross;
    this.flCorrectText = flCorrectText;
    this.llCorrectText = llCorrectText;
    this.llQuestion = llQuestion;
    this.rvOptions = rvOptions;
    this.rvTags = rvTags;
    this.tvAlphabet = tvAlphabet;
    this.tvCorrectHeader = tvCorrectHeader;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentQuestionDetailsCaseStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root is detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentQuestionDetailsCaseStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the CardView root rather than parent, which
    // bind requires. parent only supplies layout params here, and it must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.student_question_details_case_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentQuestionDetailsCaseStudyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.fl_correct_text;
      LinearLayout flCorrectText = ViewBindings.findChildViewById(rootView, id);
      if (flCorrectText == null) {
        break missingId;
      }

      id = R.id.ll_correct_text;
      LinearLayout llCorrectText = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectText == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_alphabet;
      TextView tvAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphabet == null) {
        break missingId;
      }

      id = R.id.tv_correct_header;
      TextView tvCorrectHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectHeader == null) {
        break missingId;
      }

      id = R.id.tv_question;
      // A view with this id that is not an AppCompatTextView would fail with ClassCastException at
      // this assignment, rather than with the missing-view exception below.
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new StudentQuestionDetailsCaseStudyBinding((CardView) rootView, cross, flCorrectText,
          llCorrectText, llQuestion, rvOptions, rvTags, tvAlphabet, tvCorrectHeader, tvQuestion);
    }
    // Example: if only rv_tags is absent, the first five lookups pass and the message names
    // rv_tags.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
