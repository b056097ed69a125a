/*
 * Builds a HomeworkLoginSharedViewModel on each invocation from the AppRepository and
 * UserRepository fixed at construction. All instances it produces share those repositories.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.HomeworkLoginSharedViewModel

internal class ProvideLoginViewModel(
        private val appRepository: AppRepository,
        private val userRepository: UserRepository
) : (() -> HomeworkLoginSharedViewModel) {
    /**
     * Here the app repository comes before the user repository, the reverse of several sibling
     * providers. This order must stay in line with the view model constructor.
     */
    override fun invoke(): HomeworkLoginSharedViewModel {
        return HomeworkLoginSharedViewModel(appRepository, userRepository)
    }
}
