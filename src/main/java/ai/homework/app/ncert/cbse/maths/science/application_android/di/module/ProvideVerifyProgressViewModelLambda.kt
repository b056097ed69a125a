/*
 * Function object that creates a new VerifyProgressViewModel from the held AppRepository every
 * time it is invoked.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.VerifyProgressViewModel

internal class ProvideVerifyProgressViewModelLambda(
    private val appRepository: AppRepository
) : () -> VerifyProgressViewModel {

    /**
     * Each call yields a separate instance that shares the same repository.
     */
    override fun invoke(): VerifyProgressViewModel {
        return VerifyProgressViewModel(appRepository)
    }
}
