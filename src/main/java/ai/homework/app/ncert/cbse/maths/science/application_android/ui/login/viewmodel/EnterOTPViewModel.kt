/*
 * Drives the OTP login screen by handing calls to UserRepository and turning a fetched profile
 * into stored local state. OTP requests are built here from a phone number, a request count and a
 * delivery mode. Verification, token lookups, user fetches and analytics calls pass straight
 * through to the repository and return its LiveData or values. writeDataToPaper takes a UserMapper
 * and a type code from 1 to 5, copies the first profile of that kind into the shared
 * InitState.state, stores it in Paper under "user_state", and sets the login and type flags.
 * trackLogin reads that same key back to send the user profile and a login event.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.mapper.UserMapper
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.parent.Parent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.school.School
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher.Teacher
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.tutor.Tutor
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp.AndroidLoginData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp.Authentication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp.ParentData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp.UserOTPRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp.UserOTPResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otpless.GetOtplessURLResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify.OtpVerifyResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.paperdb.Paper

/**
 * Its only field is userRepository, so every result comes from the repository or from the global
 * InitState.state and Paper storage.
 */
class EnterOTPViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    /**
     * The nullable otp and both consent flags go to the repository unchanged.
     */
    fun verifyOtp(otp: String?, phoneNo: String, whatsappConsent:Boolean, policyConsent: Boolean): LiveData<Resource<OtpVerifyResponse>> =
        userRepository.verifyOtp(otp, phoneNo, whatsappConsent, policyConsent)

    fun getRefreshToken() = userRepository.getRefreshToken()

    /**
     * Both tokens come from verifyResponseData.tokens, and the access token is saved before the
     * refresh token.
     */
    fun saveTokens(data: OtpVerifyResponse){
        userRepository.saveToken(data.verifyResponseData.tokens.accessToken)
        userRepository.saveRefreshToken(data.verifyResponseData.tokens.refreshToken)
    }

    fun getAndroidLoginData(context: Context): MutableLiveData<Resource<AndroidLoginData>> = userRepository.getAndroidLoginData(context)

    /**
     * The request body is built first, so the repository only ever receives a complete
     * UserOTPRequest.
     */
    fun getOtp(phoneNumber: String, requestNo: Int, mode: String): LiveData<Resource<UserOTPResponse>> {
        val request = createOtpRequestBody(phoneNumber, requestNo, mode)
        return userRepository.getOtp(request)
    }

    fun getOtplessUrl(): LiveData<Resource<GetOtplessURLResponse>> = userRepository.getOtplessUrl()

    private fun createOtpRequestBody(phoneNumber: String, requestNo: Int, mode: String): UserOTPRequest {
        // The match is exact and case sensitive, so "WhatsApp" or "sms" take the else branch.
        if (mode == "whatsapp") {
            // Only this branch passes mode into Authentication as the sixth argument.
            return UserOTPRequest(
                ParentData(
                    Authentication(
                        "phone_number",
                        "YOUR_CLIENT_ID",
                        "YOUR_CLIENT_SECRET",
                        phoneNumber,
                        requestNo,
                        mode
                    )
                )
            )
        } else {
            // Same fields as above without mode, so Authentication is built with five arguments.
            return UserOTPRequest(
                ParentData(
                    Authentication(
                        "phone_number",
                        "YOUR_CLIENT_ID",
                        "YOUR_CLIENT_SECRET",
                        phoneNumber,
                        requestNo
                    )
                )
            )
        }
    }

    /**
     * The access token and phone number are sent as given, and the list is returned as a
     * UserMapper.
     */
    fun getUsers(accessToken: String, phoneNumber: String): LiveData<Resource<UserMapper>>  = userRepository.getUsers(accessToken,phoneNumber)

    // Copies the logged-in user's profile into the persisted app state
    private fun writeData(data: Any?) {
        // state is the shared InitState.state object, so these assignments change it for every
        // other holder before the Paper write. Data of none of the five types leaves it unchanged
        // and writes nothing.
        val state = InitState.state
        if (data is Teacher) {
            // Calling toString on a null field gives the text "null", so a Teacher with no name is
            // stored with firstName "null". Only email and schoolId fall back to "", and
            // referralCount falls back to 0.
            state.user.id = data.phoneNumber.toString()
            state.user.firstName = data.name.toString()
            state.user.entity = data.entity.toString()
            state.user.gender = data.gender.toString()
            // teacherId holds the role's own id for every role: tutorId, schoolId, parentId or
            // studentId in the branches below.
            state.user.teacherId = data.teacherId.toString()
            state.user.school_to_teacher = false
            state.isInitialized = true
            state.user.otp = "otp_entered"
            state.user.isStudentHomePage = true
            state.user.flowState = "teacher_home"
            state.user.email = data.email ?: ""
            state.user.schoolName = data.school_institute.toString()
            state.user.board = data.board.toString()
            state.user.medium = data.medium.toString()
            state.user.city = data.city.toString()
            state.user.referralCount = data.referralCount ?: 0
            state.user.schoolId = data.schoolId ?: ""
            state.user.teachingPlace = data.teachingPlace.toString()
            state.user.isWhatsappConsent = data.whatsAppConsent
            // The write comes last, so the stored copy holds every field set above.
            Paper.book().write("user_state", state)
        } else if (data is Tutor) {
            state.user.id = data.phoneNumber.toString()
            state.user.firstName = data.name.toString()
            state.user.entity = data.entity.toString()
            state.user.gender = data.gender.toString()
            state.user.teacherId = data.tutorId.toString()
            state.user.school_to_teacher = false
            state.isInitialized = true
            state.user.otp = "otp_entered"
            state.user.isStudentHomePage = true
            state.user.flowState = "teacher_home"
            state.user.schoolName = data.school_institute.toString()
            state.user.isWhatsappConsent = data.whatsAppConsent
            state.user.board = data.board.toString()
            state.user.medium = data.medium.toString()
            state.user.city = data.city.toString()
            state.user.referralCount = data.referralCount ?: 0
            state.user.teachingPlace = data.teachingPlace.toString()
            Paper.book().write("user_state", state)
        } else if (data is School) {
            state.user.id = data.phoneNumber.toString()
            state.user.firstName = data.name.toString()
            state.user.entity = data.entity.toString()
            state.user.gender = data.gender.toString()
            state.user.teacherId = data.schoolId.toString()
            state.user.school_to_teacher = false
            state.isInitialized = true
            state.user.otp = "otp_entered"
            state.user.isStudentHomePage = true
            state.user.flowState = "teacher_home"
            state.user.city = data.city.toString()
            state.user.board = data.board.toString()
            state.user.medium = data.medium.toString()
            state.user.referralCount = data.referralCount ?: 0
            state.user.teachingPlace = data.teachingPlace.toString()
            state.user.isWhatsappConsent = data.whatsAppConsent
            Paper.book().write("user_state", state)
        } else if (data is Parent) {
            state.user.id = data.phoneNumber.toString()
            state.user.firstName = data.name.toString()
            state.user.entity = data.entity.toString()
            state.user.gender = data.gender.toString()
            state.user.teacherId = data.parentId.toString()
            state.user.school_to_teacher = false
            state.isInitialized = true
            state.user.otp = "otp_entered"
            state.user.isStudentHomePage = true
            state.user.flowState = "teacher_home"
            state.user.city = data.city.toString()
            state.user.board = data.board.toString()
            state.user.medium = data.medium.toString()
            state.user.referralCount = data.referralCount ?: 0
            state.user.teachingPlace = data.teachingPlace.toString()
            state.user.isWhatsappConsent = data.whatsAppConsent
            Paper.book().write("user_state", state)
        } else if (data is Student) {
            state.user.id = data.phoneNumber.toString()
            state.user.firstName = data.name.toString()
            state.user.entity = "student"
            state.user.isStudentHomePage = true
            state.user.gender = data.gender.toString()
            state.user.teacherId = data.studentId.toString()
            state.user.school_to_teacher = false
            state.isInitialized = true
            state.user.otp = "otp_entered"
            state.user.isStudentHomePage = true
            state.user.flowState = "student_home"
            Paper.book().write("user_state", state)
        }
    }

    /**
     * This is private and is only called from writeDataToPaper, after writeData returns.
     */
    private fun updateLoginFlag(loggedInStatus: Boolean) = userRepository.saveLoginStatus(loggedInStatus)
    fun savePhone(phoneNumber: String) = userRepository.savePhoneNumber(phoneNumber)

    private fun updateLoginTypeFlag(type: Int) = userRepository.saveLoggedInTypeFlag(type)

    fun getUserType(): Int = userRepository.getUserType()

    /**
     * These codes match the case numbers in writeDataToPaper. Any other value, including -1,
     * returns "".
     */
    fun getEntityString(): String {
        when(getUserType()){
            1-> return "Teacher"
            2-> return "Tutor"
            3-> return "Student"
            4-> return "Parent"
            5-> return "School"
            else-> return ""
        }
    }

    /**
     * The type picks both the list to read and the flag to save. For example, type 2 writes
     * tutorList[0] and saves type flag 2. A null list passes null to writeData, which writes
     * nothing, but the flags are still saved. An empty list makes get(0) throw
     * IndexOutOfBoundsException before any flag is saved.
     */
    fun writeDataToPaper(usersMappers: UserMapper, type: Int) {
        when(type){
            1 -> {
                writeData(usersMappers.teacherList?.get(0))
                updateLoginFlag(true)
                updateLoginTypeFlag(1)
            }
            2 -> {
                writeData(usersMappers.tutorList?.get(0))
                updateLoginFlag(true)
                updateLoginTypeFlag(2)
            }
            3 -> {
                writeData(usersMappers.studentList?.get(0))
                updateLoginFlag(true)
                updateLoginTypeFlag(3)
            }
            4->{
                writeData(usersMappers.parentList?.get(0))
                updateLoginFlag(true)
                updateLoginTypeFlag(4)
            }
            5->{
                writeData(usersMappers.schoolList?.get(0))
                updateLoginFlag(true)
                updateLoginTypeFlag(5)
            }
            else->{
                // For an unknown code no profile is written, yet the user is still marked logged
                // in, with type -1.
                updateLoginFlag(true)
                updateLoginTypeFlag(-1)
            }
        }
    }

    /**
     * This and the other tracking methods below each pass true to their repository call.
     */
    fun trackOtpScreen(){
        userRepository.trackOtpScreen(true)
    }

    fun trackVerifyOtp(otp: String?) {
        // The entity label comes from the repository's stored user type, mapped through
        // getEntityString.
        userRepository.trackEnteredOtp(otp,getEntityString(),true)
    }

    fun trackResendOtp() {
        userRepository.trackResendOtp(true)
    }

    fun trackWhatsappLogin() {
        userRepository.trackWhatsappLogin(true)
    }

    fun trackEditPhoneNumber() {
        userRepository.trackEditPhoneNumber(true)
    }

    fun getToken() = userRepository.getToken()


    fun trackLogin(){

        // If nothing is stored under "user_state", the in-memory InitState.state is used. The
        // result is cast to State.
        val state = Paper.book().read("user_state", InitState.state) as State
        // The login event is sent with an empty property map.
        val eventMap = HashMap<String, Any?>()
        // The user profile is set before the login event is sent.
        userRepository.setUserProfileWE(state.user)
        userRepository.trackGenericEventWE(
            "login",
            eventMap
        )
    }
}
