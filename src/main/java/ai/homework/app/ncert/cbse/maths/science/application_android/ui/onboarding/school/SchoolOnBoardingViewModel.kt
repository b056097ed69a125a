/*
 * Declares no members; userRepository is a bare constructor parameter rather than a property, so
 * the instance does not keep it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel

class SchoolOnBoardingViewModel(
    userRepository: UserRepository
) : BaseViewModel() {}
