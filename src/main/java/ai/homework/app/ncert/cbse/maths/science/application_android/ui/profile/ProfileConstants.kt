/*
 * Shared profile values: a process-wide observable school selection, a snackbar error message and
 * an image address.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile

import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.PlacesModel
import androidx.lifecycle.MutableLiveData

object ProfileConstants {
    /**
     * Starts unset; observers receive the latest PlacesModel or null.
     */
    val selectedSchoolName: MutableLiveData<PlacesModel?> = MutableLiveData<PlacesModel?>()
    const val SNACKBAR_ERROR_TEXT = "Something went wrong. Please try again later."
    const val DISPLAY_EMPTY_IMAGE =
        "https://cdn.example/assets/android/profile/teacher_referral.png"
}
