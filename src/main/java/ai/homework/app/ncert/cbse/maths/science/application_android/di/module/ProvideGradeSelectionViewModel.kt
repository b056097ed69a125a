/*
 * Uses the stored UserRepository to build a new GradeSelectionViewModel on every invocation.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.gradeselection.GradeSelectionViewModel

/**
 * Internal visibility means this provider can be used only inside its own Kotlin module.
 */
internal class ProvideGradeSelectionViewModel(
        private val userRepository: UserRepository
) : (() -> GradeSelectionViewModel) {
    override fun invoke(): GradeSelectionViewModel {
        return GradeSelectionViewModel(userRepository)
    }
}
