/*
 * Supplies the navigation actions out of the grade and subject selector screen, with one static
 * factory per destination. Each factory wraps a single R action id in an ActionOnlyNavDirections,
 * which carries no arguments, and a caller passes the result to a NavController.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.gradesubjectselector;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class GradeSubjectSelectorFragmentDirections {
  /**
   * Private so the class is never instantiated; callers use only the static factories.
   */
  private GradeSubjectSelectorFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGradeSubjectSelectorFragmentToTeacherConsentFragment() {
    return new ActionOnlyNavDirections(R.id.action_gradeSubjectSelectorFragment_to_teacherConsentFragment);
  }

  @NonNull
  public static NavDirections actionGradeSubjectSelectorFragmentToProfileSettingFragment() {
    return new ActionOnlyNavDirections(R.id.action_gradeSubjectSelectorFragment_to_profileSettingFragment);
  }

  @NonNull
  public static NavDirections actionGradeSubjectSelectorFragmentToOnBoardingSurveyFragment() {
    return new ActionOnlyNavDirections(R.id.action_gradeSubjectSelectorFragment_to_onBoardingSurveyFragment);
  }
}
