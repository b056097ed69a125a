/*
 * Supplies AddNewClassroomViewModel instances on demand. Each one is built around the single
 * OldRepository this provider was created with.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddNewClassroomViewModel

internal class ProvideAddClassroomActivityViewModel(
        private val oldRepository: OldRepository
) : (() -> AddNewClassroomViewModel) {
    /**
     * Every call constructs a new view model and nothing is cached, so each caller keeps the
     * instance it receives.
     */
    override fun invoke(): AddNewClassroomViewModel {
        return AddNewClassroomViewModel(oldRepository)
    }
}
