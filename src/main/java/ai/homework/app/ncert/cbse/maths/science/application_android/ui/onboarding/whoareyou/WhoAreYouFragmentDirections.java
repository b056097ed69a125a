/*
 * Lists the two argument-free navigation actions out of the who-are-you screen, to profile setting
 * and to the onboarding survey. Each call builds a new ActionOnlyNavDirections from its action
 * resource id, and the private constructor leaves only these static factories.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.whoareyou;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class WhoAreYouFragmentDirections {
  private WhoAreYouFragmentDirections() {
  }

  public static NavDirections actionWhoAreYouFragmentToProfileSettingFragment() {
    return new ActionOnlyNavDirections(R.id.action_whoAreYouFragment_to_profileSettingFragment);
  }

  public static NavDirections actionWhoAreYouFragmentToOnBoardingSurveyFragment() {
    return new ActionOnlyNavDirections(R.id.action_whoAreYouFragment_to_onBoardingSurveyFragment);
  }
}
