/*
 * Acts as a zero-argument function that builds an AddClassroomDetailsFragmentViewModel, passing it
 * the UserRepository and AppRepository captured at construction. All view models made by one
 * provider share those two repositories.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddClassroomDetailsFragmentViewModel

internal class ProvideAddClassroomDetailsViewModel(
        private val userRepository: UserRepository,
        private val appRepository: AppRepository
) : (() -> AddClassroomDetailsFragmentViewModel) {
    /**
     * The arguments are positional and follow the view model constructor: the user repository
     * comes first, then the app repository.
     */
    override fun invoke(): AddClassroomDetailsFragmentViewModel {
        return AddClassroomDetailsFragmentViewModel(userRepository, appRepository)
    }
}
