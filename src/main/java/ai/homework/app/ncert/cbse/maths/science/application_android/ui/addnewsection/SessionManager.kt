/*
 * A process-wide singleton of LiveData and flags that screens read and write directly. Its values
 * reset when the process restarts, and deepLinkType starts empty.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection

import androidx.lifecycle.MutableLiveData

object SessionManager {
    val sessionLiveData = MutableLiveData<String>()
    const val SESSION_BOTTOM_SHEET_TAG = "ACADEMIC_SESSION_BOTTOM_SHEET"
    var FROM_REFERRAL_CARD: Boolean = false
    val toRefreshSections = MutableLiveData<Boolean>()
    val markSubmissionAsViewedLD = MutableLiveData<List<String>>()
    var isFlowHandledByDeeplink: Boolean = false
    var deepLinkType: String = ""
}
