/*
 * Function object that produces a new HomeworkWalkThroughFragmentViewModel on each call; all of
 * them share the AppRepository passed to this object's constructor, and internal limits its use to
 * this module.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.vm.HomeworkWalkThroughFragmentViewModel

internal class ProvideWalkThroughFragmentViewModelLambda(
    private val appRepository: AppRepository
) : () -> HomeworkWalkThroughFragmentViewModel {

    override fun invoke(): HomeworkWalkThroughFragmentViewModel {
        return HomeworkWalkThroughFragmentViewModel(appRepository)
    }
}
