/*
 * Function object that builds a new UploadPdfFragmentViewModel on each call from the OldRepository
 * and AppRepository held here.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.UploadPdfFragmentViewModel

internal class ProvideUploadPdfFragmentViewModelLambda(
    private val oldRepository: OldRepository,
    private val appRepository: AppRepository
) : () -> UploadPdfFragmentViewModel {

    /**
     * The argument order matches the view model constructor: old repository first, then app
     * repository.
     */
    override fun invoke(): UploadPdfFragmentViewModel {
        return UploadPdfFragmentViewModel(oldRepository, appRepository)
    }
}
