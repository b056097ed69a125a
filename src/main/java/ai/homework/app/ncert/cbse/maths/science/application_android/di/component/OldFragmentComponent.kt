/*
 * Injects the worksheet, interactive-submission, interactive-set and report fragments with
 * bindings from OldFragmentModule and the getters of ApplicationComponent. It depends on
 * ApplicationComponent directly, so these fragments cannot receive objects scoped to
 * OldAppComponent. @FragmentScope objects are made once per instance of this component.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.component

import ai.homework.app.ncert.cbse.maths.science.application_android.di.FragmentScope
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldFragmentModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.fragments.WorksheetHomeworkFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.fragments.WorksheetSubmissionFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework_details.fragments.InteractiveSubmissionFragment
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.InteractiveSetsFragment
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.ReportsFragment

import dagger.Component

@Component(
    modules = [OldFragmentModule::class],
    dependencies = [ApplicationComponent::class]
)
@FragmentScope
interface OldFragmentComponent {
    fun inject(worksheetHomeworkFragment: WorksheetHomeworkFragment)
    fun inject(worksheetSubmissionFragment: WorksheetSubmissionFragment)
    fun inject(interactiveSubmissionFragment: InteractiveSubmissionFragment)
    fun inject(interactiveSetsFragment: InteractiveSetsFragment)
    /**
     * Dagger selects this overload by the ReportsFragment type, and the parameter name has no
     * effect.
     */
    fun inject(homeworkReportFragment: ReportsFragment)
}
