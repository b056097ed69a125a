/*
 * Function object that returns a new TutorDetailsViewModel on each call, each built on the one
 * UserRepository this object was given at construction.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.tutordetails.TutorDetailsViewModel

internal class ProvideTutorDetailsViewModelLambda(
    private val userRepository: UserRepository
) : () -> TutorDetailsViewModel {

    override fun invoke(): TutorDetailsViewModel {
        return TutorDetailsViewModel(userRepository)
    }
}
