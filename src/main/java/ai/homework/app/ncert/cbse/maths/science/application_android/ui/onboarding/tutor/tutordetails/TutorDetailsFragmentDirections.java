/*
 * Lists the argument-free navigation actions that lead away from the tutor details screen: school
 * search, teacher school details and teacher consent. Each static method returns a new
 * ActionOnlyNavDirections that holds only its action resource id.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.tutordetails;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class TutorDetailsFragmentDirections {
  /**
   * Private, so the class is only a holder for its static factories.
   */
  private TutorDetailsFragmentDirections() {
  }

  public static NavDirections actionTutorDetailsFragmentToSchoolSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_tutorDetailsFragment_to_schoolSearchFragment);
  }

  public static NavDirections actionTutorDetailsFragmentToTeacherSchoolDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_tutorDetailsFragment_to_teacherSchoolDetailsFragment);
  }

  public static NavDirections actionTutorDetailsFragmentToTeacherConsentFragment() {
    return new ActionOnlyNavDirections(R.id.action_tutorDetailsFragment_to_teacherConsentFragment);
  }
}
