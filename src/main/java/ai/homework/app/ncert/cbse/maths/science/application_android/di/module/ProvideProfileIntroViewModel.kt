/*
 * Returns a newly constructed ProfileIntroViewModel each time it is invoked, passing the
 * UserRepository and AppRepository it was created with. View models from one provider therefore
 * share those repositories.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.intro.ProfileIntroViewModel

internal class ProvideProfileIntroViewModel(
        private val userRepository: UserRepository,
        private val appRepository: AppRepository
) : (() -> ProfileIntroViewModel) {
    /**
     * The user repository is passed first, then the app repository.
     */
    override fun invoke(): ProfileIntroViewModel {
        return ProfileIntroViewModel(userRepository, appRepository)
    }
}
