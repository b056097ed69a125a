/*
 * Saves the WhatsApp number from the shared login view model, then checks the user with the token
 * and that same number.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_otp

internal class SavePhoneAndCheckUser(private val fragment: HomeworkEnterOTPFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.savePhone(fragment.loginSharedViewModel.whatsappPhoneNumber)
        fragment.checkUser(fragment.viewModel.token, fragment.loginSharedViewModel.whatsappPhoneNumber)
    }
}
