/*
 * Holds argument-free navigation directions out of the user consent screen, whose action ids name
 * it the teacher consent fragment. Three factories lead to profile settings, the who-are-you
 * screen or the onboarding survey, and each call returns a new ActionOnlyNavDirections.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherconsent;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class UserConsentFragmentDirections {
  private UserConsentFragmentDirections() {
  }

  public static NavDirections actionTeacherConsentFragmentToProfileSettingFragment() {
    return new ActionOnlyNavDirections(R.id.action_teacherConsentFragment_to_profileSettingFragment);
  }

  public static NavDirections actionTeacherConsentFragmentToWhoAreYouFragment() {
    return new ActionOnlyNavDirections(R.id.action_teacherConsentFragment_to_whoAreYouFragment);
  }

  public static NavDirections actionTeacherConsentFragmentToOnBoardingSurveyFragment() {
    return new ActionOnlyNavDirections(R.id.action_teacherConsentFragment_to_onBoardingSurveyFragment);
  }
}
