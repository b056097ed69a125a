/*
 * Builds a new ClassReportTransitionViewModel on each call from the UserRepository and
 * OldRepository held here, so it fits wherever a () -> ClassReportTransitionViewModel is wanted.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment.ClassReportTransitionViewModel

internal class ProvidesClassReportTransitionViewModelLambda(
    private val userRepository: UserRepository,
    private val oldRepository: OldRepository
) : () -> ClassReportTransitionViewModel {

    /**
     * The user repository goes first, then the old repository, as the constructor takes them.
     */
    override fun invoke(): ClassReportTransitionViewModel {
        return ClassReportTransitionViewModel(userRepository, oldRepository)
    }
}
