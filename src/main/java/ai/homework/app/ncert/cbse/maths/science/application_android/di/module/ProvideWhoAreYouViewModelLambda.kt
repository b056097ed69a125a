/*
 * Implements () -> WhoAreYouViewModel by constructing a new WhoAreYouViewModel around the held
 * UserRepository on each invoke.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.whoareyou.WhoAreYouViewModel

internal class ProvideWhoAreYouViewModelLambda(
    private val userRepository: UserRepository
) : () -> WhoAreYouViewModel {

    /**
     * Nothing is cached between calls.
     */
    override fun invoke(): WhoAreYouViewModel {
        return WhoAreYouViewModel(userRepository)
    }
}
