/*
 * Produces AddClassroomProgressViewModel instances from the HomeRepository and OldRepository fixed
 * when the provider is constructed. Because it implements a () -> function type, it can be passed
 * wherever such a factory lambda is accepted.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddClassroomProgressViewModel

internal class ProvideAddClassroomProgressViewModel(
        private val homeRepository: HomeRepository,
        private val oldRepository: OldRepository
) : (() -> AddClassroomProgressViewModel) {
    /**
     * Builds a new view model on each call, passing the home repository before the old repository.
     */
    override fun invoke(): AddClassroomProgressViewModel {
        return AddClassroomProgressViewModel(homeRepository, oldRepository)
    }
}
