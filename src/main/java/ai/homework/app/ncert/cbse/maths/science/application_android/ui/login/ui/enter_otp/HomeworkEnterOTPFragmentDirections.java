/*
 * Holds one static builder for the navigation action from the enter-OTP screen to the
 * verify-progress screen, carrying only the action ID and no arguments.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_otp;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class HomeworkEnterOTPFragmentDirections {
  private HomeworkEnterOTPFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEnterOTPFragmentToVerifyProgressFragment2() {
    return new ActionOnlyNavDirections(R.id.action_enterOTPFragment_to_verifyProgressFragment2);
  }
}
