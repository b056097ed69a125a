/*
 * A view model built from a HomeRepository and an OldRepository, taken as plain constructor
 * arguments rather than properties; the class adds no members to BaseViewModel.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.viewmodel

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel

class QuizStatusViewModel(homeRepository: HomeRepository, oldRepository: OldRepository) : BaseViewModel() {

}
