/*
 * Supplies the single navigation action from the grade selection screen to teacher consent, as an
 * argument-free ActionOnlyNavDirections wrapping its R action id.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.gradeselection;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class GradeSelectionFragmentDirections {
  private GradeSelectionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGradeSelectionFragmentToTeacherConsentFragment() {
    return new ActionOnlyNavDirections(R.id.action_gradeSelectionFragment_to_teacherConsentFragment);
  }
}
