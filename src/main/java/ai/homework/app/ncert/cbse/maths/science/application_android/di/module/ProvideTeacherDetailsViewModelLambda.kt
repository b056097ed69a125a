/*
 * Function object that builds a new TeacherSchoolDetailsViewModel from the held UserRepository on
 * each call; internal keeps it visible only inside this Kotlin module.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherdetails.TeacherSchoolDetailsViewModel

internal class ProvideTeacherDetailsViewModelLambda(
    private val userRepository: UserRepository
) : () -> TeacherSchoolDetailsViewModel {

    override fun invoke(): TeacherSchoolDetailsViewModel {
        return TeacherSchoolDetailsViewModel(userRepository)
    }
}
