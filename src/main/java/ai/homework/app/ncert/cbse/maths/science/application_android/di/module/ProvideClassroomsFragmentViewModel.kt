/*
 * Creates ClassroomsFragmentViewModel instances when invoked, passing along the UserRepository and
 * OldRepository supplied once at construction. Code that holds the provider as a () ->
 * ClassroomsFragmentViewModel never handles either repository itself.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewmodel.ClassroomsFragmentViewModel

internal class ProvideClassroomsFragmentViewModel(
        private val userRepository: UserRepository,
        private val oldRepository: OldRepository
) : (() -> ClassroomsFragmentViewModel) {
    /**
     * The user repository is passed first, then the old repository, in the constructor's
     * positional order.
     */
    override fun invoke(): ClassroomsFragmentViewModel {
        return ClassroomsFragmentViewModel(userRepository, oldRepository)
    }
}
