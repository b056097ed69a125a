/*
 * Offers argument-free navigation directions from the teacher school details screen to consent,
 * grade selection, or the combined grade and subject selector. Each factory wraps one action id
 * from R in a new ActionOnlyNavDirections. For navigate to accept it, that action must be
 * reachable from the current destination in the navigation graph.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherdetails;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class TeacherSchoolDetailsFragmentDirections {
  private TeacherSchoolDetailsFragmentDirections() {
  }

  public static NavDirections actionTeacherSchoolDetailsFragmentToTeacherConsentFragment() {
    return new ActionOnlyNavDirections(R.id.action_teacherSchoolDetailsFragment_to_teacherConsentFragment);
  }

  public static NavDirections actionTeacherSchoolDetailsFragmentToGradeSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_teacherSchoolDetailsFragment_to_gradeSelectionFragment);
  }

  public static NavDirections actionTeacherSchoolDetailsFragmentToGradeSubjectSelectorFragment() {
    return new ActionOnlyNavDirections(R.id.action_teacherSchoolDetailsFragment_to_gradeSubjectSelectorFragment);
  }
}
