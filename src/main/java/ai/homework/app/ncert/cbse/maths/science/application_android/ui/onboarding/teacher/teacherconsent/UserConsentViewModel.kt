/*
 * Backs an email-consent onboarding screen. It checks email format, reports screen views, typed
 * emails and continue taps to the repositories, and stores access and refresh tokens. It also
 * sends student details to a signup endpoint through Retrofit. That request body combines the
 * given student's id, the stored phone number and a classroom id read from the app repository.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherconsent

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.generic.GenericResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import android.util.Patterns
import com.facebook.internal.Utility
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserConsentViewModel
constructor(private val appRepository: AppRepository, private val userRepository: UserRepository) :
    BaseViewModel() {

    // Read once from InitState when the view model is created; its server value is the first
    // argument of every setStudentDetails call.
    private var state: State = InitState.state

    fun isValidEmail(email: String): Boolean {
        return !Utility.isNullOrEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun getUserType(): Int {
        return appRepository.getUserType()
    }

    fun createStudentDataCall(data: Student?) {

        try {
            val service = ServerConfig.retrofit.create(SignupApiConfig::class.java)
            // The body is built before enqueue, and enqueue returns at once, so this method
            // finishes before any server reply arrives.
            val call = service.setStudentDetails(state.server, getStudentDetailsRequestBody(data))
            call.enqueue(object : Callback<GenericResponse> {
                override fun onFailure(call: Call<GenericResponse>, t: Throwable) {
                }

                override fun onResponse(
                    call: Call<GenericResponse>,
                    response: Response<GenericResponse>
                ) {
                }

            })
        } catch (e: Exception) {
        }
    }

    // A null student gives an empty student id, and is_teacher_app is always sent as true.
    private fun getStudentDetailsRequestBody(data: Student?): StudentDetailsRequestBody {
        return StudentDetailsRequestBody(
            data?.studentId ?: "",
            appRepository.getPhoneNumber(), getClassroomId(), true
        )
    }

    private fun getClassroomId(): String {
        return appRepository.getClassRoomIdFromReferrerOrDeeplink()
    }

    // The SerializedName values set the JSON keys, such as "student_id" for studentId.
    data class StudentDetailsRequestBody(
        @Expose @SerializedName("student_id")
        var studentId: String = "",
        @Expose @SerializedName("phone_number")
        var phoneNumber: String = "",
        @Expose @SerializedName("classroom_id")
        var classRoomId: String = "",
        @Expose @SerializedName("is_teacher_app")
        var isTeacherApp: Boolean = false,
    )

    fun trackEmailConsentScreen() {
        appRepository.trackEmailConsentScreen(defer = true)
    }

    fun trackEmailValue(email: String) {
        appRepository.trackEmailValue(email, defer = true)
    }

    fun saveToken(newAccessToken: String?) {
        // A null token makes no save call, so the repository is left untouched.
        if (newAccessToken != null)
            userRepository.saveToken(newAccessToken)
    }

    fun saveRefreshToken(refreshToken: String?) {
        if (refreshToken != null)
            userRepository.saveRefreshToken(refreshToken)
    }

    fun trackContinue() {
        // Tags the continue event with the "email_screen" name.
        userRepository.trackContinue("email_screen", true)
    }

}
