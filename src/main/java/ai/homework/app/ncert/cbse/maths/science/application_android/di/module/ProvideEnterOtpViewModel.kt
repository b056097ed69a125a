/*
 * Invoking this function object returns a new EnterOTPViewModel bound to the single UserRepository
 * held since construction. Repeated calls never reuse an earlier instance.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.EnterOTPViewModel

internal class ProvideEnterOtpViewModel(
        private val userRepository: UserRepository
) : (() -> EnterOTPViewModel) {
    override fun invoke(): EnterOTPViewModel {
        return EnterOTPViewModel(userRepository)
    }
}
