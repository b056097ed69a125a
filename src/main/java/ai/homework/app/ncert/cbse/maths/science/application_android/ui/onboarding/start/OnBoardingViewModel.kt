/*
 * Supplies the five onboarding profile choices and forwards profile selection and analytics calls
 * to AppRepository. The type codes 1 to 5 tie getUserProfileData, setUserType and
 * trackUserSelection together. trackUserSelection has no branch for code 3 (Student).
 * trackTeacherRecommendedCourseLinkOpened builds a Mixpanel event from the referrer or deeplink
 * teacher id and sends it from an IO coroutine.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.start

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.event.MixPanelEventTeacherReqBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnBoardingViewModel(private val appRepository: AppRepository): BaseViewModel() {

    /**
     * The list order is the display order. The third value of each entry is the type code the row
     * reports when clicked.
     */
    fun getUserProfileData(): ArrayList<UserProfile> {
        val userProfile = ArrayList<UserProfile>()
        userProfile.add(UserProfile("Teacher", R.drawable.ic_teacher_prof, 1))
        userProfile.add(UserProfile("Tutor", R.drawable.ic_tutor_prof, 2))
        userProfile.add(UserProfile("Student", R.drawable.ic_student_prof, 3))
        userProfile.add(UserProfile("Parent", R.drawable.ic_parent_prof, 4))
        userProfile.add(UserProfile("School", R.drawable.ic_school_prof, 5))
        return userProfile
    }

    fun setUserType(userType: Int) {
        appRepository.setUserType(userType)
    }

    fun trackSelectProfile() {
        appRepository.trackSelectProfile(true)
    }

    /**
     * Codes without a branch, including 3 and any unknown value, send no event.
     */
    fun trackUserSelection(userType: Int) {
        when (userType) {
            1 -> {
                appRepository.trackUserSelection("teacher", true)
            }
            2 -> {
                appRepository.trackUserSelection("tutor", true)
            }
            4 -> {
                appRepository.trackUserSelection("parent", true)
            }
            5 -> {
                appRepository.trackUserSelection("school", true)
            }
        }
    }

    fun trackUserSelectionClosed() {
        appRepository.trackUserProfileClosed(true)
    }

    fun trackTeacherRecommendedCourseLinkOpened() {
        val dpTeacherIdFromReferrerOrDeeplink = appRepository.getDPTeacherIdFromReferrerOrDeeplink()

        val map = HashMap<String,String>()
        map["course_referrer_id"] = dpTeacherIdFromReferrerOrDeeplink
        map["landing_on"] = "onboarding_page"
        map["log_event_with_teacher_params"] = "true"
        // A numeric referrer is treated as a phone number, anything else as a teacher id
        try {
            // Any string that Float parsing accepts, such as "98765" or "12.5", is stored as
            // teacher_phone_number. Anything else, such as "t42", or an empty string, throws and
            // is stored as teacher_id.
            dpTeacherIdFromReferrerOrDeeplink.toFloat()
            map["teacher_phone_number"] = dpTeacherIdFromReferrerOrDeeplink
        } catch (e: Exception) {
            map["teacher_id"] = dpTeacherIdFromReferrerOrDeeplink
        }

        // With an empty id nothing is sent, although the map has already been built.
        if (dpTeacherIdFromReferrerOrDeeplink != "") {
            val mixpanelEventTeacherReqBody = MixPanelEventTeacherReqBody(
                    MixPanelEventTeacherReqBody.RequestData("teacher_recommended_course_link_opened", map, listOf("mixpanel"))
            )
            // The call runs on the IO dispatcher in a new scope, so the network work stays off the
            // main thread and this method returns before the send finishes.
            CoroutineScope(Dispatchers.IO).launch {
                appRepository.fireMixpanelEventsOnTeacherAccount(mixpanelEventTeacherReqBody)
            }
        }
    }

}
