/*
 * Holds a single UserRepository and uses it to build a fresh ClassReportViewModel every time the
 * provider is invoked.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.activity.ClassReportViewModel

internal class ProvideClassReportViewModel(
        private val userRepository: UserRepository
) : (() -> ClassReportViewModel) {
    /**
     * Returns a new object on every call, with no caching.
     */
    override fun invoke(): ClassReportViewModel {
        return ClassReportViewModel(userRepository)
    }
}
