/*
 * Supplies the navigation action from the enter-number screen to the enter-OTP screen as a
 * NavDirections that carries only that action ID and no arguments.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_number;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class HomeworkEnterNumberFragmentDirections {
  /**
   * The constructor is private, so only the static method is used.
   */
  private HomeworkEnterNumberFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEnterNumberFragmentToEnterOTPFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterNumberFragment_to_enterOTPFragment);
  }
}
