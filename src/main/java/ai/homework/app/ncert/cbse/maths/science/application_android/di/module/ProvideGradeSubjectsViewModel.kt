/*
 * Acts as a callable factory for GradeSubjectSelectorViewModel. Each call constructs a separate
 * instance around the UserRepository captured when the provider was created.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.gradesubjectselector.GradeSubjectSelectorViewModel

internal class ProvideGradeSubjectsViewModel(
        private val userRepository: UserRepository
) : (() -> GradeSubjectSelectorViewModel) {
    /**
     * Returns a new view model each time it is called.
     */
    override fun invoke(): GradeSubjectSelectorViewModel {
        return GradeSubjectSelectorViewModel(userRepository)
    }
}
