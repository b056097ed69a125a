/*
 * Creates PdfReviewFragmentViewModel instances that receive an AppExecutors along with the
 * AppRepository and OldRepository. The provider holds all three from construction onward.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.PdfReviewFragmentViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AppExecutors

/**
 * Because it is a () -> PdfReviewFragmentViewModel, the provider can be invoked like a lambda to
 * obtain a view model.
 */
internal class ProvidePdfReviewFragmentViewModel(
        private val appExecutors: AppExecutors,
        private val appRepository: AppRepository,
        private val oldRepository: OldRepository
) : (() -> PdfReviewFragmentViewModel) {
    /**
     * The executors come first, then the app and old repositories, matching the constructor's
     * positional order. A new object is built on each call.
     */
    override fun invoke(): PdfReviewFragmentViewModel {
        return PdfReviewFragmentViewModel(appExecutors, appRepository, oldRepository)
    }
}
