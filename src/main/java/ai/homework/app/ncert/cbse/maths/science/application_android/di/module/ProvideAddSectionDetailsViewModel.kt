/*
 * Acts as a factory function object for AddSectionDetailsFragmentViewModel: each call creates a
 * new instance from the stored OldRepository and AppRepository. All view models from one provider
 * therefore share those repositories.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddSectionDetailsFragmentViewModel

internal class ProvideAddSectionDetailsViewModel(
        private val oldRepository: OldRepository,
        private val appRepository: AppRepository
) : (() -> AddSectionDetailsFragmentViewModel) {
    /**
     * The old repository goes first and the app repository second, matching the constructor's
     * positional order.
     */
    override fun invoke(): AddSectionDetailsFragmentViewModel {
        return AddSectionDetailsFragmentViewModel(oldRepository, appRepository)
    }
}
