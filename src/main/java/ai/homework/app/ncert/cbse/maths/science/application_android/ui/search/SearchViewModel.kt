/*
 * Converts a deeplink URI into path segments for DeeplinkNotification and forwards search-close
 * tracking to AppRepository.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.search

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import android.net.Uri

class SearchViewModel(
    private val appRepository: AppRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {
    /**
     * For a student-host link whose path is a/b/, the result is ["student","a","b"]. "student" is
     * added whenever the text contains it anywhere. The known host prefixes are then stripped, and
     * the rest is split on slashes with trailing empty pieces dropped.
     */
    fun simplifyUriData(passedUri: Uri): List<String> {
        val list = mutableListOf<String>()
        if (passedUri.toString().contains("student")) {
            list.add("student")
        }
        // The full, unstripped URI is kept in a shared constant for later use by other code.
        AppConstants.DeepLinkStudentVariables.classroomUrl = passedUri.toString()
        val simplifiedUri =
            passedUri.toString().replace("https://www.learnsite.example/", "").replace("app://learnsite.example/","")
                .replace("https://student.learnsite.example/", "")
                .replace("https://test-student.learnsite.example/", "")
                .replace("https://prod-student.learnsite.example/", "")
                .replace("https://learnsite.example/", "")

        list.addAll(simplifiedUri.split("/").dropLastWhile { it.isEmpty() })
        return list
    }

    fun trackSearchClose(){
        appRepository.trackSearchClose()
    }
}
