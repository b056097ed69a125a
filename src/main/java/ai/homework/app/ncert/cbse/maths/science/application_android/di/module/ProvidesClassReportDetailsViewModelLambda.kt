/*
 * Function object that builds a new ClassReportDetailsViewMode from the held UserRepository on
 * every call.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment.ClassReportDetailsViewMode

internal class ProvidesClassReportDetailsViewModelLambda(
    private val userRepository: UserRepository
) : () -> ClassReportDetailsViewMode {

    /**
     * The repository is the same for every instance this object returns.
     */
    override fun invoke(): ClassReportDetailsViewMode {
        return ClassReportDetailsViewMode(userRepository)
    }
}
