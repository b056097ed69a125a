/*
 * Function object whose every call constructs a new TeacherOnBoardingViewModel around the same
 * AppRepository, so it can stand in for any () -> TeacherOnBoardingViewModel.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.TeacherOnBoardingViewModel

internal class ProvideTeacherOnBoardingViewModelLambda(
    private val appRepository: AppRepository
) : () -> TeacherOnBoardingViewModel {

    override fun invoke(): TeacherOnBoardingViewModel {
        return TeacherOnBoardingViewModel(appRepository)
    }
}
