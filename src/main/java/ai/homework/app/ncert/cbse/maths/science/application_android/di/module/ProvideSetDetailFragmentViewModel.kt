/*
 * Creates SetDetailsFragmentViewModel instances on demand from the OldRepository and AppExecutors
 * held since construction.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.SetDetailsFragmentViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AppExecutors

/**
 * Unlike the PDF review provider, this one takes the repository before the executors.
 */
internal class ProvideSetDetailFragmentViewModel(
        private val oldRepository: OldRepository,
        private val appExecutors: AppExecutors
) : (() -> SetDetailsFragmentViewModel) {
    /**
     * The arguments keep that order, old repository then executors, as the view model constructor
     * expects.
     */
    override fun invoke(): SetDetailsFragmentViewModel {
        return SetDetailsFragmentViewModel(oldRepository, appExecutors)
    }
}
