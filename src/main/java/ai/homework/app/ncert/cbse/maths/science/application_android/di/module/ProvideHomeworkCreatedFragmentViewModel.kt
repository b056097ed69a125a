/*
 * Creates HomeworkCreatedFragmentViewModel instances on demand from the OldRepository it holds. As
 * a () -> function, it can stand in wherever a zero-argument factory for that view model is
 * required.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.HomeworkCreatedFragmentViewModel

internal class ProvideHomeworkCreatedFragmentViewModel(
        private val oldRepository: OldRepository
) : (() -> HomeworkCreatedFragmentViewModel) {
    override fun invoke(): HomeworkCreatedFragmentViewModel {
        return HomeworkCreatedFragmentViewModel(oldRepository)
    }
}
