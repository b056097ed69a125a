/*
 * Supplies SchoolOnBoardingFragmentViewModel objects, constructing one per call from the
 * UserRepository captured at construction. The provider keeps no reference to any view model it
 * has already returned.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.fragment.SchoolOnBoardingFragmentViewModel

internal class ProvideSchoolOnBoardingFragmentViewModel(
        private val userRepository: UserRepository
) : (() -> SchoolOnBoardingFragmentViewModel) {
    override fun invoke(): SchoolOnBoardingFragmentViewModel {
        return SchoolOnBoardingFragmentViewModel(userRepository)
    }
}
