/*
 * Lists the argument-free navigation directions out of the tutor onboarding screen. Four factories
 * reach tutor details, consent, the grade and subject selector, and the school details screen.
 * Each returns a new ActionOnlyNavDirections built from its action id in R.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class TutorOnBoardingFragmentDirections {
  /**
   * The private constructor is never called here, so the class serves only as a holder for its
   * static factories.
   */
  private TutorOnBoardingFragmentDirections() {
  }

  public static NavDirections actionTutorOnBoardingFragmentToTutorDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_tutorOnBoardingFragment_to_tutorDetailsFragment);
  }

  public static NavDirections actionTutorOnBoardingFragmentToTeacherConsentFragment() {
    return new ActionOnlyNavDirections(R.id.action_tutorOnBoardingFragment_to_teacherConsentFragment);
  }

  public static NavDirections actionTutorOnBoardingFragmentToGradeSubjectSelectorFragment() {
    return new ActionOnlyNavDirections(R.id.action_tutorOnBoardingFragment_to_gradeSubjectSelectorFragment);
  }

  public static NavDirections actionTutorOnBoardingFragmentToTeacherSchoolDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_tutorOnBoardingFragment_to_teacherSchoolDetailsFragment);
  }
}
