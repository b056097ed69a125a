/*
 * Each call yields a new OnBoardingPhaseSharedViewModel built from the UserRepository and
 * AppRepository this provider stores.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel

internal class ProvideOnBoardingPhaseViewModel(
        private val userRepository: UserRepository,
        private val appRepository: AppRepository
) : (() -> OnBoardingPhaseSharedViewModel) {
    /**
     * The arguments are positional: the user repository first, then the app repository, as the
     * view model constructor expects. No instance is cached.
     */
    override fun invoke(): OnBoardingPhaseSharedViewModel {
        return OnBoardingPhaseSharedViewModel(userRepository, appRepository)
    }
}
