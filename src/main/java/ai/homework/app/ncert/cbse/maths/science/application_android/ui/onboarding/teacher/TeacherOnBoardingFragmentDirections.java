/*
 * Provides argument-free navigation directions from the teacher onboarding screen to school
 * search, school details or consent. Each factory wraps one action id from R in a new
 * ActionOnlyNavDirections, which callers hand to a NavController's navigate.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class TeacherOnBoardingFragmentDirections {
  /**
   * The private constructor leaves the class as a holder for static factories only.
   */
  private TeacherOnBoardingFragmentDirections() {
  }

  public static NavDirections actionTeacherOnBoardingFragmentToSchoolSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_teacherOnBoardingFragment_to_schoolSearchFragment);
  }

  public static NavDirections actionTeacherOnBoardingFragmentToTeacherSchoolDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_teacherOnBoardingFragment_to_teacherSchoolDetailsFragment);
  }

  public static NavDirections actionTeacherOnBoardingFragmentToTeacherConsentFragment() {
    return new ActionOnlyNavDirections(R.id.action_teacherOnBoardingFragment_to_teacherConsentFragment);
  }
}
