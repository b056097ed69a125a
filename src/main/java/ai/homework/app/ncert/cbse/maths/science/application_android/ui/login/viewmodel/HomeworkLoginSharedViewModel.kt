/*
 * Backs the login flow by looking up users by phone number, getting Truecaller tokens and storing
 * tokens and the phone number through the user repository. It also forwards referral, classroom
 * and tracking calls to the app repository. After a lookup, writeDataToPaper takes the first
 * profile of the chosen role and copies it into the shared InitState.state. It persists that state
 * with Paper under "user_state", then saves the logged-in status and role type. Network calls hand
 * back the repositories' LiveData of Resource unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.mapper.UserMapper
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.parent.Parent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.school.School
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher.Teacher
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.tutor.Tutor
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.GetClassroomByIdResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.policy_consent.AndroidPolicyConsentData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify.OtpVerifyResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify.TrueCallerAuthentication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify.TrueCallerParentData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify.TrueCallerRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.model.InitState

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.paperdb.Paper

class HomeworkLoginSharedViewModel(
    private val appRepository: AppRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Plain vars hold login-flow values for callers to read and write; in this class only
     * phoneNumber is assigned, by savePhoneNumber, while requestCount starts at 1 and
     * whatsAppConsent at true.
     */
    val phoneNumberMutableLiveData = MutableLiveData<String>()
    var phoneNumber: String = ""
    var policyConsent: Boolean = false
    var requestCount: Int = 1
    var whatsAppConsent: Boolean = true
    var registrationFlowType: String = ""
    var whatsappPhoneNumber: String = ""

    /**
     * A null phone number is sent as an empty string, and the stored token from the user
     * repository goes with every lookup.
     */
    fun checkUser(phoneNumber: String?): LiveData<Resource<UserMapper>> {
        return userRepository.getUsers(
            token = userRepository.getToken(),
            phoneNumber = phoneNumber ?: ""
        )
    }

    fun getAndroidPolicyConsentData(context: Context): MutableLiveData<Resource<AndroidPolicyConsentData>> = appRepository.getAndroidPolicyConsentData(context)

    fun getUserType():Int = userRepository.getUserType()


    /**
     * Receives the role code as given for codes 1 to 5, or -1 for any other code passed to
     * writeDataToPaper.
     */
    private fun updateLoginTypeFlag(type : Int){
        userRepository.saveLoggedInTypeFlag(type)
    }

    private fun updateLoginFlag(loggedInStatus : Boolean){
        userRepository.saveLoginStatus(loggedInStatus)
    }

    fun getClassroomId() = appRepository.getClassRoomIdFromReferrerOrDeeplink()

    fun getTeacherId() = appRepository.getDPTeacherIdFromReferrerOrDeeplink()

   fun saveReferralUrl(referrerUrl: String) {
        appRepository.saveRefererUrl(referrerUrl)
    }

    fun getClassroomById(
        classroomId: String
    ): LiveData<Resource<GetClassroomByIdResponse>> {
        return userRepository.getClassroomById(classroomId)
    }

    /**
     * Role codes map to 1 teacher, 2 tutor, 3 student, 4 parent and 5 school, and only the first
     * entry of the matching list is used. A null list gives writeData a null, which matches no
     * branch, so nothing is persisted but the login flag and type are still saved. An empty list
     * makes get(0) throw before any flag is saved. Any other code, such as 7, marks the user
     * logged in with type -1.
     */
    fun writeDataToPaper(usersMappers: UserMapper, type: Int) {
        when (type) {
            1 -> {
                writeData(usersMappers.teacherList?.get(0))
                updateLoginFlag(true)
                updateLoginTypeFlag(type)
            }

            2 -> {
                writeData(usersMappers.tutorList?.get(0))
                updateLoginFlag(true)
                updateLoginTypeFlag(type)
            }

            3 -> {
                writeData(usersMappers.studentList?.get(0))
                updateLoginFlag(true)
                updateLoginTypeFlag(type)
            }

            4 -> {
                writeData(usersMappers.parentList?.get(0))
                updateLoginFlag(true)
                updateLoginTypeFlag(type)
            }

            5 -> {
                writeData(usersMappers.schoolList?.get(0))
                updateLoginFlag(true)
                updateLoginTypeFlag(type)

            }
            else -> {
                updateLoginFlag(true)
                updateLoginTypeFlag(-1)
            }
        }
    }

    // Copies the logged-in user's profile into the shared state and persists it
    private fun writeData(data: Any?) {
        // InitState.state is shared and changed in place, not reset, so any field a branch does
        // not assign keeps its earlier value; for example, the Student branch leaves board, medium
        // and city from a previous user.
        val state = InitState.state
        if (data is Teacher) {
            // String templates turn a null property into the text "null", so a missing name is
            // stored as "null" rather than empty. Only referralCount and schoolId fall back
            // explicitly, to 0 and "".
            state.user.id = "${data.phoneNumber}"
            state.user.firstName = "${data.name}"
            state.user.entity = "${data.entity}"
            state.user.gender = "${data.gender}"
            // teacherId holds each role's own id: tutorId, schoolId, parentId or studentId in the
            // other branches.
            state.user.teacherId = data.teacherId.toString()
            state.user.schoolName = "${data.school_institute}"
            state.user.school_to_teacher = false
            state.isInitialized = true
            state.user.otp = "otp_entered"
            state.user.isStudentHomePage = true
            state.user.flowState = "teacher_home"
            state.user.email = "${data.email}"
            state.user.isMixpanelEventsAllowed = true
            state.user.board = "${data.board}"
            state.user.medium = "${data.medium}"
            state.user.city = "${data.city}"
            state.user.referralCount = data.referralCount ?: 0
            state.user.schoolId = data.schoolId ?: ""
            state.user.teachingPlace = "${data.teachingPlace}"
            // Each branch writes the whole state under "user_state" only after all of its fields
            // are set.
            Paper.book().write("user_state", state)
        } else if (data is Tutor) {
            state.user.id = "${data.phoneNumber}"
            state.user.firstName = "${data.name}"
            state.user.entity = "${data.entity}"
            state.user.gender = "${data.gender}"
            state.user.teacherId = "${data.tutorId}"
            state.user.schoolName = "${data.school_institute}"
            state.user.school_to_teacher = false
            state.isInitialized = true
            state.user.otp = "otp_entered"
            state.user.isStudentHomePage = true
            state.user.flowState = "teacher_home"
            state.user.email = "${data.email}"
            state.user.isMixpanelEventsAllowed = true
            // Tutor is the only branch that copies WhatsApp consent from the profile.
            state.user.isWhatsappConsent = data.whatsAppConsent
            state.user.medium = "${data.medium}"
            state.user.board = "${data.board}"
            state.user.city = "${data.city}"
            state.user.referralCount = data.referralCount ?: 0
            state.user.teachingPlace = "${data.teachingPlace}"
            Paper.book().write("user_state", state)
        } else if (data is School) {
            state.user.id = "${data.phoneNumber}"
            state.user.firstName = "${data.name}"
            state.user.entity = "${data.entity}"
            state.user.gender = "${data.gender}"
            state.user.teacherId = "${data.schoolId}"
            state.user.schoolName = "${data.school_institute}"
            state.user.school_to_teacher = false
            state.isInitialized = true
            state.user.otp = "otp_entered"
            state.user.isStudentHomePage = true
            state.user.flowState = "teacher_home"
            state.user.email = "${data.email}"
            state.user.isMixpanelEventsAllowed = true
            state.user.city = "${data.city}"
            state.user.board = "${data.board}"
            state.user.medium = "${data.medium}"
            state.user.referralCount = data.referralCount ?: 0
            state.user.teachingPlace = "${data.teachingPlace}"
            Paper.book().write("user_state", state)
        } else if (data is Parent) {
            state.user.id = "${data.phoneNumber}"
            state.user.firstName = "${data.name}"
            state.user.entity = "${data.entity}"
            state.user.gender = "${data.gender}"
            state.user.teacherId = "${data.parentId}"
            state.user.school_to_teacher = false
            state.isInitialized = true
            state.user.otp = "otp_entered"
            state.user.isStudentHomePage = true
            state.user.flowState = "teacher_home"
            state.user.email = "${data.email}"
            state.user.isMixpanelEventsAllowed = true
            state.user.city = "${data.city}"
            state.user.board = "${data.board}"
            state.user.medium = "${data.medium}"
            state.user.referralCount = data.referralCount ?: 0
            state.user.teachingPlace = "${data.teachingPlace}"
            Paper.book().write("user_state", state)
        } else if (data is Student) {
            state.user.id = "${data.phoneNumber}"
            state.user.firstName = "${data.name}"
            // Students get the fixed entity "student", the "student_home" flow state and Mixpanel
            // events disallowed, while the other four roles share "teacher_home" with Mixpanel
            // allowed.
            state.user.entity = "student"
            state.user.isStudentHomePage = true
            state.user.gender = "${data.gender}"
            state.user.teacherId = data.studentId.toString()
            state.user.school_to_teacher = false
            state.isInitialized = true
            state.user.otp = "otp_entered"
            state.user.isStudentHomePage = true
            state.user.flowState = "student_home"
            state.user.email = "${data.email}"
            state.user.isMixpanelEventsAllowed = false
            Paper.book().write("user_state", state)
        }
    }

    /**
     * Builds the request body from the phone number and consent flag and returns the user
     * repository's LiveData for that request.
     */
    fun getTokensForTrueCallerUser(
        phoneNumber: String?,
        policyConsent: Boolean
    ): LiveData<Resource<OtpVerifyResponse>> {
        return userRepository.getTokenForTrueCaller(
            requestBody = createTrueCallerBody(
                phoneNumber,
                policyConsent
            )
        )
    }

    private fun createTrueCallerBody(
        phoneNumber: String?,
        policyConsent: Boolean
    ): TrueCallerRequest {
        // Wraps the Truecaller authentication fields with the consent flag. phoneNumber must be
        // non-null, since !! throws NullPointerException on null before any request is made.
        return TrueCallerRequest(
            TrueCallerParentData(
                parentdata = TrueCallerAuthentication(
                    authType = "truecaller",
                    cliendID = "YOUR_TRUECALLER_DEVICE_ID",
                    clientSecret = "YOUR_TRUECALLER_CLIENT_AUTHENTICATION_ID",
                    grantType = "access_token",
                    phoneNumber = phoneNumber!!
                ),
                policyConsent = policyConsent
            )
        )
    }

    fun saveToken(accessToken: String?) {
        // accessToken must be non-null, since !! throws before the repository is reached;
        // saveRefreshToken below has the same rule.
        userRepository.saveToken(accessToken!!)
    }

    fun getToken():String = userRepository.getToken()

    fun saveRefreshToken(refreshToken: String?){
        userRepository.saveRefreshToken(refreshToken!!)
    }

    fun getRefreshToken():String = userRepository.getRefreshToken()

    /**
     * Keeps the number in this view model's phoneNumber field and also persists it through the
     * user repository.
     */
    fun savePhoneNumber(mobile: String) {
        phoneNumber = mobile
        userRepository.savePhoneNumber(mobile)
    }

    fun optOutTracking() {
        appRepository.optOutTracking()
    }

    fun setUserIdentity() {
        appRepository.trackUserIdentity()
    }

    fun fireDeferredEvents() {
        appRepository.fireDeferredEvents()
    }

    /**
     * Returns the app repository's answer each time, with no caching here.
     */
    fun getStudentFlutterEnabled(): Boolean {
        return appRepository.isFlutterEnabled()
    }
}
