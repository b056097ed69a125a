/*
 * Supplies the two navigation actions out of the school onboarding screen, to school search and to
 * profile setting. Each is an argument-free ActionOnlyNavDirections built from an R action id.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.fragment;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SchoolOnBoardingFragmentDirections {
  /**
   * Private so the class is never instantiated.
   */
  private SchoolOnBoardingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSchoolOnBoardingFragmentToSchoolSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_schoolOnBoardingFragment_to_schoolSearchFragment);
  }

  @NonNull
  public static NavDirections actionSchoolOnBoardingFragmentToProfileSettingFragment() {
    return new ActionOnlyNavDirections(R.id.action_schoolOnBoardingFragment_to_profileSettingFragment);
  }
}
