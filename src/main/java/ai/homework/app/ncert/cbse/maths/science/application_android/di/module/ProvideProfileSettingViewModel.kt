/*
 * Acts as a factory function object for ProfileSettingViewModel, building a separate instance on
 * each call from its stored AppRepository and UserRepository.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.profilecompletion.ProfileSettingViewModel

internal class ProvideProfileSettingViewModel(
        private val appRepository: AppRepository,
        private val userRepository: UserRepository
) : (() -> ProfileSettingViewModel) {
    /**
     * The app repository is passed ahead of the user repository, matching the view model's
     * constructor order.
     */
    override fun invoke(): ProfileSettingViewModel {
        return ProfileSettingViewModel(appRepository, userRepository)
    }
}
