/*
 * Exposes only the stored user type, read from the app repository rather than the user repository
 * used by HomeworkLoginSharedViewModel.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel

class VerifyProgressViewModel(
    private val appRepository: AppRepository
) : BaseViewModel() {
    fun getUserType():Int = appRepository.getUserType()
}
