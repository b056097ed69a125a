/*
 * Supplies EnterNumberViewModel objects, each built from the UserRepository and AppRepository this
 * provider was given. View models from one provider therefore share the same two repositories.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.EnterNumberViewModel

internal class ProvideEnterNumberViewModel(
        private val userRepository: UserRepository,
        private val appRepository: AppRepository
) : (() -> EnterNumberViewModel) {
    /**
     * A new view model is constructed on each call.
     */
    override fun invoke(): EnterNumberViewModel {
        return EnterNumberViewModel(userRepository, appRepository)
    }
}
