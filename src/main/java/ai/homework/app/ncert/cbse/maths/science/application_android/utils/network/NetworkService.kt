/*
 * Declares the Retrofit HTTP endpoints for token handling, OTP and sign-in, user registration and
 * lookup, class updates and teacher home data. Networking.create builds the implementation with a
 * Gson converter and LiveDataCallAdapterFactory, so each method returns a LiveData<Resource<T>>
 * rather than a Call. Endpoints that need a user context take the Authorization header as an
 * explicit string argument, while the token and OTP endpoints take none. Several methods share one
 * verb and path, such as POST /hermes/token and POST /zeus/users, and differ only in the body type
 * they send.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.network

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.UsageHomeResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.addnewclasssubjects.ClassPatchRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass.ClassCreatedResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp.UserOTPRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp.UserOTPResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otpless.GetOtplessURLResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.RenewTokenRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.RenewTokenResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.parent.ParentRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.school.SchoolRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.student.StudentRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.teacher.TeacherRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.teacher.TeacherUpdateRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.tutor.TutorRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.response.RegistrationResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.response.TeacherUpdateResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify.OtpVerifyRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify.OtpVerifyResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify.OtplessRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify.TrueCallerRequest

import androidx.lifecycle.LiveData

import javax.inject.Singleton

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Each call to Networking.create builds a new client and a new implementation of this interface,
 * so whether one instance is shared depends on how callers hold the result. Paths that start with
 * a slash, as here, resolve from the host root of the base URL and drop any path segment it has,
 * while hermes/otp below resolves relative to the base URL's own path.
 */
@Singleton
interface NetworkService {

    /**
     * Re New Token
     */
    @POST("/hermes/token")
    fun getRenewToken(@Body renewTokenRequestBody: RenewTokenRequest): LiveData<Resource<RenewTokenResponse>>

    /**
     * Send OTP
     */
    @POST("hermes/otp")
    fun getOtp(@Body requestBody: UserOTPRequest): LiveData<Resource<UserOTPResponse>>

    /**
     * Verify Otp
     */
    @POST("/hermes/token")
    fun verifyOtp(@Body request: OtpVerifyRequest): LiveData<Resource<OtpVerifyResponse>>

    /**
     * OtpLess Token
     */
    @POST("/hermes/token")
    fun getOtplessToken(@Body requestBody: OtplessRequest): LiveData<Resource<OtpVerifyResponse>>

    /**
     * TrueCaller Token
     */
    @POST("/hermes/token")
    fun getTrueCallerToken(@Body requestBody: TrueCallerRequest): LiveData<Resource<OtpVerifyResponse>>

    /**
     * Otpless Login URL
     */
    @GET("/hermes/otpless/url")
    fun getOtplessURL(): LiveData<Resource<GetOtplessURLResponse>>

    /**
     * Registration
     */
    @POST("/zeus/users")
    fun registerTutor(
        @Header(NetworkConstants.HEADER_AUTHORIZATION) authHeader: String,
        @Body request: TutorRequestBody): LiveData<Resource<RegistrationResponse>>

    /**
     * Registration
     */
    @POST("/zeus/users")
    fun registerSchool(
        @Header(NetworkConstants.HEADER_AUTHORIZATION) authHeader: String,
        @Body request: SchoolRequestBody): LiveData<Resource<RegistrationResponse>>

    /**
     * Registration
     */
    @POST("/zeus/users")
    fun registerTeacher(
        @Header(NetworkConstants.HEADER_AUTHORIZATION) authHeader: String,
        @Body request: TeacherRequestBody): LiveData<Resource<RegistrationResponse>>

    /**
     * Registration
     */
    @POST("/zeus/users")
    fun registerStudent(
        @Header(NetworkConstants.HEADER_AUTHORIZATION) authHeader: String,
        @Body request: StudentRequestBody): LiveData<Resource<RegistrationResponse>>

    /**
     * Registration
     */
    @POST("/zeus/users")
    fun registerParent(
        @Header(NetworkConstants.HEADER_AUTHORIZATION) authHeader: String,
        @Body request: ParentRequestBody): LiveData<Resource<RegistrationResponse>>

    @GET("/zeus/users")
    fun getUsers(
        @Header(NetworkConstants.HEADER_AUTHORIZATION) authHeader: String,
        @Query(NetworkConstants.QUERY_PHONE_NUMBER) phoneNumber: String?,
        @Query(NetworkConstants.QUERY_REGISTRATION_ID) registrationId: String?,
        @Query(NetworkConstants.QUERY_API_VERSION) apiVersion: String = NetworkConstants.DEFAULT_USER_API_VERSION,
        @Query(NetworkConstants.QUERY_USER_TYPE) userType: String? = null,
    ):LiveData<Resource<RegistrationResponse>>
    /**
     * Update Teacher Registration info
     */
    @PUT("/zeus/users/setStatus")
    fun updateTeacherRegistrationInfo(
        @Header(NetworkConstants.HEADER_AUTHORIZATION) authToken: String,
        @Body requestBody: TeacherUpdateRequestBody
    ): LiveData<Resource<TeacherUpdateResponse>>

    /**
     * Uses a path without a leading slash, so like hermes/otp and ts/v2/teacher/home it resolves
     * under the base URL's own path. The body carries the ClassPatchRequest, and the Gson
     * converter parses the reply into ClassCreatedResponse.
     */
    @PATCH("zeus/users/addClassAndSubjects")
    fun patchClasses(
        @Header(NetworkConstants.HEADER_AUTHORIZATION) authToken: String,
        @Body classPatchRequest: ClassPatchRequest
    ):LiveData<Resource<ClassCreatedResponse>>

    /**
     * Fetches teacher home usage data. teacher_id comes from the TEACHER_ID constant, while
     * build_number is written as a literal name. Retrofit converts the Int with toString, so 42 is
     * sent as build_number=42. Both query values are non-null, so both always appear in the URL.
     */
    @GET("ts/v2/teacher/home")
    fun getHomeData(@Header(NetworkConstants.HEADER_AUTHORIZATION) authToken: String,
        @Query(NetworkConstants.TEACHER_ID) teacherId:String,
        @Query("build_number") buildNumber:Int
    ):LiveData<Resource<UsageHomeResponse>>
}
