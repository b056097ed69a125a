/*
 * Supplies the single navigation step out of the onboarding survey screen: a static factory
 * returns directions that carry only an action id and no arguments.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.survey;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class OnBoardingSurveyFragmentDirections {
  private OnBoardingSurveyFragmentDirections() {
  }

  public static NavDirections actionOnBoardingSurveyFragmentToProfileSettingFragment() {
    return new ActionOnlyNavDirections(R.id.action_onBoardingSurveyFragment_to_profileSettingFragment);
  }
}
