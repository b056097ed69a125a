/*
 * Implements the () -> TutorOnBoardingViewModel function type; each invoke makes a separate view
 * model, and all of them share the UserRepository held here.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.TutorOnBoardingViewModel

internal class ProvideTutorOnBoardingViewModelLambda(
    private val userRepository: UserRepository
) : () -> TutorOnBoardingViewModel {

    override fun invoke(): TutorOnBoardingViewModel {
        return TutorOnBoardingViewModel(userRepository)
    }
}
