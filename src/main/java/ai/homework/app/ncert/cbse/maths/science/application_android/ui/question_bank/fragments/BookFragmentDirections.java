/*
 * Lists the argument-free actions out of the book screen, to questions review and to questions
 * details. Each returns a new ActionOnlyNavDirections carrying only the action resource id, and
 * the private constructor blocks instances.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.fragments;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class BookFragmentDirections {
  private BookFragmentDirections() {
  }

  public static NavDirections actionBookFragmentToQuestionsReviewFragment() {
    return new ActionOnlyNavDirections(R.id.action_bookFragment_to_questionsReviewFragment);
  }

  public static NavDirections actionBookFragmentToQuestionsDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_bookFragment_to_questionsDetailsFragment);
  }
}
