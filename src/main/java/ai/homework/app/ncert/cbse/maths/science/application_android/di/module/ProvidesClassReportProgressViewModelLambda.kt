/*
 * Builds a new ClassReportProgressViewModel on each call from the UserRepository and OldRepository
 * held here, so it fits wherever a () -> ClassReportProgressViewModel is wanted.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment.ClassReportProgressViewModel

internal class ProvidesClassReportProgressViewModelLambda(
    private val userRepository: UserRepository,
    private val oldRepository: OldRepository
) : () -> ClassReportProgressViewModel {

    /**
     * The user repository goes first, then the old repository, as the constructor takes them.
     */
    override fun invoke(): ClassReportProgressViewModel {
        return ClassReportProgressViewModel(userRepository, oldRepository)
    }
}
