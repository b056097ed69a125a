/*
 * Acts as a function object that constructs an OnBoardingSurveyViewModel on demand. Each new
 * instance receives the AppRepository and OldRepository passed in at construction.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.survey.OnBoardingSurveyViewModel

internal class ProvideOnBoardingSurveyViewModel(
        private val appRepository: AppRepository,
        private val oldRepository: OldRepository
) : (() -> OnBoardingSurveyViewModel) {
    /**
     * Every call returns a distinct view model; the instances share only the repositories, never
     * each other.
     */
    override fun invoke(): OnBoardingSurveyViewModel {
        return OnBoardingSurveyViewModel(appRepository, oldRepository)
    }
}
