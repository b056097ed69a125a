/*
 * One process-wide LiveData holding the designation text that WhoAreYouFragment shows.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.whoareyou

import androidx.lifecycle.MutableLiveData

object DesignationsManager {
    val designationsLiveData = MutableLiveData<String>()
}
