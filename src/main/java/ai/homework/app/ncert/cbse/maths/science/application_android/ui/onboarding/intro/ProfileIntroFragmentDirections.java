/*
 * Supplies the navigation actions out of the profile intro screen. The four destinations are
 * teacher onboarding, tutor onboarding, teacher consent and teacher school details. Each static
 * factory returns an ActionOnlyNavDirections that holds only its R action id and no arguments,
 * ready for NavController.navigate.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.intro;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ProfileIntroFragmentDirections {
  /**
   * Private so the class is never instantiated.
   */
  private ProfileIntroFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProfileIntroFragmentToTeacherOnBoardingFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileIntroFragment_to_teacherOnBoardingFragment);
  }

  @NonNull
  public static NavDirections actionProfileIntroFragmentToTutorOnBoardingFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileIntroFragment_to_tutorOnBoardingFragment);
  }

  @NonNull
  public static NavDirections actionProfileIntroFragmentToTeacherConsentFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileIntroFragment_to_teacherConsentFragment);
  }

  @NonNull
  public static NavDirections actionProfileIntroFragmentToTeacherSchoolDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileIntroFragment_to_teacherSchoolDetailsFragment);
  }
}
