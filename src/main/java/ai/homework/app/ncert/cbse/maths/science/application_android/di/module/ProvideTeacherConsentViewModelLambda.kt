/*
 * Builds a fresh UserConsentViewModel from two repositories each time it is called, and can be
 * used wherever a no-argument function returning that view model is expected.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherconsent.UserConsentViewModel

internal class ProvideTeacherConsentViewModelLambda(
    private val appRepository: AppRepository,
    private val userRepository: UserRepository
) : () -> UserConsentViewModel {

    /**
     * Both repositories are shared by every instance this object builds.
     */
    override fun invoke(): UserConsentViewModel {
        return UserConsentViewModel(appRepository, userRepository)
    }
}
