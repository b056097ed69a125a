/*
 * Lists the argument-free actions leaving the questions review screen, to questions details and to
 * add-assignment details. Each call wraps its action resource id in a new ActionOnlyNavDirections.
 * The private constructor keeps the class a static holder.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.fragments;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class QuestionsReviewFragmentDirections {
  private QuestionsReviewFragmentDirections() {
  }

  public static NavDirections actionQuestionsReviewFragmentToQuestionsDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_questionsReviewFragment_to_questionsDetailsFragment);
  }

  public static NavDirections actionQuestionsReviewFragmentToAddAssignmentDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_questionsReviewFragment_to_addAssignmentDetailsFragment);
  }
}
