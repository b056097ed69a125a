/*
 * Exposes the single navigation action from the set-detail screen to the homework-created screen.
 * The action is built as an argument-free NavDirections holding only the action id.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SetDetailFragmentDirections {
  private SetDetailFragmentDirections() {
  }

  public static NavDirections actionSetDetailFragmentToHomeworkCreatedFragment() {
    // A new object is returned on each call. The private constructor keeps this class usable only
    // through its static methods.
    return new ActionOnlyNavDirections(R.id.action_setDetailFragment_to_homeworkCreatedFragment);
  }
}
