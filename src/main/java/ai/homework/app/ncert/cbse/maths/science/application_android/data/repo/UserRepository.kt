/*
 * Gathers authentication, user registration, stored user records and analytics behind one injected
 * repository, combining the remote API, the DAO, shared preferences, remote config and a Paper
 * store. Calls that only hit the network wrap a single service call in a NetworkResource and
 * return its LiveData. Registration and user sync use NetworkBoundResource, where the response is
 * handed to UserManager to be written through the DAO and the caller's value is read back from a
 * DAO query. Tokens, phone number, user type and role live in HomeworkSharedPreferences, and
 * several request builders read them at call time, so saveToken, saveRefreshToken and
 * savePhoneNumber must run before the calls that depend on them. The track methods forward their
 * arguments to EventManager, in some cases under a different method name.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.dao.UserDao
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Standards
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.mapper.UserMapper
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.parent.Parent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.school.School
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher.Teacher
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.tutor.Tutor
import ai.homework.app.ncert.cbse.maths.science.application_android.data.managers.UserManager
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.addnewclasssubjects.ClassPatchRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass.ClassCreatedResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.GetClassroomByIdResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp.AndroidLoginData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp.UserOTPRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp.UserOTPResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otpless.GetOtplessURLResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.RenewAuthentication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.RenewTokenParentData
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
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify.Authentication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify.OptlessParentData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify.OtpVerifyRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify.OtpVerifyResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify.OtplessAuthentication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify.OtplessRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify.ParentData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify.TrueCallerRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.events.EventManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AppExecutors
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkBoundResource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkResource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.remote_config.RemoteConfigHelper
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences
import ai.homework.app.ncert.cbse.maths.science.model.FilterDetails
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.User

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import io.paperdb.Paper

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no mutable fields of its own; every piece of state it touches lives in preferences, the
 * DAO or the Paper book, so the single injected instance can be shared by any number of callers.
 */
@Singleton
class UserRepository @Inject constructor(
    private val preferences: HomeworkSharedPreferences,
    private val networkService: NetworkService,
    private val appExecutors: AppExecutors,
    private val userDao: UserDao,
    private val eventManager: EventManager,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val oldNetworkService: OldNetworkService
) {

    /**
     * This will handle Login/Registration workflow Basically auth data
     */

    fun getOtp(requestBody: UserOTPRequest): LiveData<Resource<UserOTPResponse>> {
        // Each invocation builds a new anonymous resource around one service call, so nothing is
        // shared or cached between two OTP requests, and the result reflects only that call's
        // outcome.
        return object : NetworkResource<UserOTPResponse>() {
            override fun createCall() = networkService.getOtp(requestBody)
        }.asLiveData()
    }


    /**
     * Takes no input, so the request carries no user data and depends on nothing saved earlier.
     */
    fun getOtplessUrl(): LiveData<Resource<GetOtplessURLResponse>> {

        return object : NetworkResource<GetOtplessURLResponse>() {
            override fun createCall() = networkService.getOtplessURL()
        }.asLiveData()
    }

    /**
     * Returns the same OtpVerifyResponse type as verifyOtp and getTokenForTrueCaller, so a caller
     * can observe all three login routes with one handler.
     */
    fun getOtplessToken(token: String, policyConsent: Boolean): LiveData<Resource<OtpVerifyResponse>> {

        // The body is built once here, before the resource exists, so createCall always sends the
        // token and consent given to this call.
        val verificationRequestBody = this.getOtplessRequestBody(token, policyConsent)

        return object : NetworkResource<OtpVerifyResponse>() {
            override fun createCall() = networkService.getOtplessToken(verificationRequestBody)
        }.asLiveData()
    }

    /**
     * A null otp is sent as an empty string rather than omitted, so the server always receives all
     * six authentication fields.
     */
    fun verifyOtp(otp: String?, phoneNumber: String, whatappConsent: Boolean, policyConsent: Boolean): LiveData<Resource<OtpVerifyResponse>> {

        val verificationRequestBody = this.getVerificationRequestBody(otp, phoneNumber, whatappConsent, policyConsent)

        return object : NetworkResource<OtpVerifyResponse>() {
            override fun createCall() = networkService.verifyOtp(verificationRequestBody)
        }.asLiveData()
    }


    /**
     * Only the token varies inside OtplessAuthentication; its first two arguments are fixed
     * literals, and policyConsent is attached to the outer OptlessParentData, not to the
     * authentication object.
     */
    private fun getOtplessRequestBody(token: String, policyConsent: Boolean): OtplessRequest {

        return OtplessRequest(OptlessParentData(OtplessAuthentication("otpless", "access_token", token), policyConsent))

    }


    private fun getVerificationRequestBody(otp: String?, phoneNumber: String, whatappConsent: Boolean, policyConsent: Boolean): OtpVerifyRequest {

        // The argument order is type literal, client id, client secret, grant literal, otp, phone
        // number; for example otp null and phone "9876543210" give Authentication("phone_number",
        // the two client literals, "access_token", "", "9876543210"). The client literals are sent
        // as they stand.
        val auth = Authentication("phone_number",
                "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET",
                "access_token",
                otp ?: "",
                phoneNumber)


        // Both consents are plain Booleans placed after auth in the order WhatsApp then policy, so
        // swapping the two arguments would still compile but would record each consent in the
        // other's field.
        val data = ParentData(auth, whatappConsent, policyConsent)

        return OtpVerifyRequest(data)
    }


    //get android Login data from remote config
    fun getAndroidLoginData(context: Context): MutableLiveData<Resource<AndroidLoginData>> {
        // Delegates to RemoteConfigHelper with this key, asking it to parse the value into
        // AndroidLoginData; the context is passed through unchanged.
        return remoteConfigHelper.getRCResponse("android_login_details_v2", context, AndroidLoginData::class.java)
    }

    //get places filter from remote config
    fun getOrganisationFilter(context: Context): MutableLiveData<Resource<FilterDetails>> {
        // Same helper and pattern as the login data, keyed "places_filter" and parsed into
        // FilterDetails.
        return remoteConfigHelper.getRCResponse("places_filter", context, FilterDetails::class.java)
    }

    /**
     * The caller receives a Teacher, not the RegistrationResponse: the response is written by
     * UserManager, and the emitted value is whatever the DAO query then returns.
     */
    fun createTeacher(requestBody: TeacherRequestBody): LiveData<Resource<Teacher>> {

        return object : NetworkBoundResource<Teacher, RegistrationResponse>(appExecutors) {
            // 1 = teacher
            override fun saveCallResult(item: RegistrationResponse) = UserManager.saveUser(item, userDao, 1)
            /**
             * Returning true regardless of the cached row means registration is posted every time
             * this is called, even if a teacher is already stored.
             */
            override fun shouldFetch(data: Teacher?): Boolean = true
            /**
             * This query supplies the emitted value, so it has to match the row that
             * UserManager.saveUser writes for type 1.
             */
            override fun loadFromDb(): LiveData<Teacher> = userDao.getTeacher()
            /**
             * getToken is read when the resource calls createCall, not when createTeacher is
             * called, so the access token must already be saved by then.
             */
            override fun createCall(): LiveData<Resource<RegistrationResponse>> =
                    networkService.registerTeacher(getToken(), requestBody)
        }.asLiveData()
    }

    /**
     * Returns the DAO's LiveData directly with no network step, so observers see the table as it
     * was last written by the registration or getUsers flows.
     */
    fun getTeacherFromRoom(): LiveData<Teacher> {
        return userDao.getTeacher()
    }

    /**
     * Plural counterpart of getTeacherFromRoom; getTeacherIdFromDatabase also observes this query.
     */
    fun getTeachersFromRoom(): LiveData<List<Teacher>> {
        return userDao.getTeachers()
    }

    fun getStudentsFromRoom(): LiveData<List<Student>> {
        return userDao.getStudents()
    }

    /**
     * Same flow as createTeacher with type code 2 and the tutor DAO query; fetching is
     * unconditional here as well.
     */
    fun createTutor(requestBody: TutorRequestBody): LiveData<Resource<Tutor>> {

        return object : NetworkBoundResource<Tutor, RegistrationResponse>(appExecutors) {
            // 2 = tutor
            override fun saveCallResult(item: RegistrationResponse) = UserManager.saveUser(item, userDao, 2)
            override fun shouldFetch(data: Tutor?): Boolean = true
            override fun loadFromDb(): LiveData<Tutor> = userDao.getTutor()
            override fun createCall(): LiveData<Resource<RegistrationResponse>> =
                    networkService.registerTutor(getToken(), requestBody)
        }.asLiveData()
    }

    /**
     * Same flow with type code 3, the value getUsers also treats as a student.
     */
    fun createStudent(requestBody: StudentRequestBody): LiveData<Resource<Student>> {

        return object : NetworkBoundResource<Student, RegistrationResponse>(appExecutors) {
            // 3 = student
            override fun saveCallResult(item: RegistrationResponse) = UserManager.saveUser(item, userDao, 3)
            override fun shouldFetch(data: Student?): Boolean = true
            override fun loadFromDb(): LiveData<Student> = userDao.getStudent()
            override fun createCall(): LiveData<Resource<RegistrationResponse>> =
                    networkService.registerStudent(getToken(), requestBody)
        }.asLiveData()
    }

    /**
     * The type codes do not follow method order: school passes 5 and parent below passes 4, so
     * match codes by role, not by position in this class.
     */
    fun createSchool(requestBody: SchoolRequestBody): LiveData<Resource<School>> {

        return object : NetworkBoundResource<School, RegistrationResponse>(appExecutors) {
            // 5 = school
            override fun saveCallResult(item: RegistrationResponse) = UserManager.saveUser(item, userDao, 5)
            override fun shouldFetch(data: School?): Boolean = true
            override fun loadFromDb(): LiveData<School> = userDao.getSchool()
            override fun createCall(): LiveData<Resource<RegistrationResponse>> =
                    networkService.registerSchool(getToken(), requestBody)
        }.asLiveData()
    }

    /**
     * Same flow with type code 4 and the parent DAO query.
     */
    fun createParent(requestBody: ParentRequestBody): LiveData<Resource<Parent>> {

        return object : NetworkBoundResource<Parent, RegistrationResponse>(appExecutors) {
            // 4 = parent
            override fun saveCallResult(item: RegistrationResponse) = UserManager.saveUser(item, userDao, 4)
            override fun shouldFetch(data: Parent?): Boolean = true
            override fun loadFromDb(): LiveData<Parent> = userDao.getParent()
            override fun createCall(): LiveData<Resource<RegistrationResponse>> =
                    networkService.registerParent(getToken(), requestBody)
        }.asLiveData()
    }

    //Api call to update teacher's registration info
    fun updateTeacherInfo(requestBody: TeacherUpdateRequestBody): LiveData<Resource<TeacherUpdateResponse>> {

        // Network only: nothing here writes the response through the DAO, so getTeacherFromRoom
        // keeps its old values unless the caller saves the update itself.
        return object : NetworkResource<TeacherUpdateResponse>() {
            override fun createCall() = networkService.updateTeacherRegistrationInfo(getToken(), requestBody)
        }.asLiveData()
    }

    //Api call to get classroom details
    fun getClassroomById(classroomId: String): LiveData<Resource<GetClassroomByIdResponse>> {
        // The one call that goes through oldNetworkService, and this repository passes it no
        // token, only the classroom id.
        return object : NetworkResource<GetClassroomByIdResponse>() {
            override fun createCall() = oldNetworkService.getClassroomById(classroomId)
        }.asLiveData()
    }

    /**
     * this will handle local caching of auth data
     */
    fun getToken() = preferences.getToken()

    /**
     * A missing phone number becomes "", so callers never receive null.
     */
    fun getPhoneNumber(): String {
        return preferences.getPhoneNumber() ?: ""
    }

    /**
     * Stored in preferences; getToken, and every request that reads it, uses this value from then
     * on.
     */
    fun saveToken(accessToken: String) {
        preferences.saveToken(accessToken)
    }

    fun saveLoginStatus(loggedInStatus: Boolean) {
        preferences.saveLoginStatus(loggedInStatus)
    }


    /**
     * switchMap re-runs getFirstTeacherId on each emission of the teachers query, so the id
     * follows the current first row in that table.
     */
    fun getTeacherIdFromDatabase(): MutableLiveData<String> {
        // Room runs the teachers query off the main thread once the result is observed
        return userDao.getTeachers().switchMap { getFirstTeacherId(it) } as MutableLiveData<String>

    }

    /**
     * Builds a fresh LiveData per emission that holds only the first teacher's id.
     */
    private fun getFirstTeacherId(teachers: List<Teacher>): LiveData<String> {
        val data = MutableLiveData<String>()
        // postValue may be called from any thread; the value reaches observers later on the main
        // thread, not synchronously.
        data.postValue(teachers[0].teacherId!!)

        return data
    }

    //Api call to renew the auth token
    fun renewToken(): LiveData<Resource<RenewTokenResponse>> {

        // The phone number and refresh token are read from preferences right here, so values saved
        // after renewToken is called are not sent by this request.
        val renewTokenRequestBody = this.getRenewTokenBody()

        return object : NetworkResource<RenewTokenResponse>() {
            override fun createCall() = networkService.getRenewToken(renewTokenRequestBody)
        }.asLiveData()
    }

    /**
     * Mirrors getVerificationRequestBody but sends the saved refresh token in place of an OTP.
     */
    private fun getRenewTokenBody(): RenewTokenRequest {

        // Missing preferences become ""; for example, with no refresh token stored,
        // RenewAuthentication receives refreshToken = "". refreshToken is passed by name, so later
        // parameters of RenewAuthentication keep their defaults.
        val parentData = RenewTokenParentData(
                RenewAuthentication("phone_number",
                        "YOUR_CLIENT_ID",
                        "YOUR_CLIENT_SECRET",
                        preferences.getPhoneNumber() ?: "",
                        refreshToken = preferences.getRefreshToken() ?: ""))

        return RenewTokenRequest(parentData)
    }


    /**
     * Must be called before renewToken for the next renewal to send the new value.
     */
    fun saveRefreshToken(refreshToken: String) {
        preferences.saveRefreshToken(refreshToken)
    }

    fun getRefreshToken() = preferences.getRefreshToken()


    /**
     * getPhoneNumber, getUniqueId and getRenewTokenBody all read the value saved here.
     */
    fun savePhoneNumber(phoneNumber: String) {
        preferences.savePhoneNumber(phoneNumber)
    }

    /**
     * Stored through saveUserType; getUserType returns it and getUsers compares it with 3.
     */
    fun saveLoggedInTypeFlag(type: Int) {
        preferences.saveUserType(type)
    }

    fun getUsers(token: String, phoneNumber: String): LiveData<Resource<UserMapper>> {

        // Only the stored type 3 adds a filter: type 3 gives "student", while 1, 2, 4, 5 or an
        // unset value give null.
        val userType = if (getUserType() == 3) "student" else null

        // Declared as a function value, so getFirebaseToken is read when the resource calls it,
        // not when getUsers is called.
        val doApiCall = fun(): LiveData<Resource<RegistrationResponse>> {
            return networkService.getUsers(token, phoneNumber, getFirebaseToken(), userType = userType)
        }

        // Unlike saveUser, saveAllUsers takes no type code and writes the whole response through
        // the DAO.
        val saveResponse = fun(item: RegistrationResponse) = UserManager.saveAllUsers(item, userDao)

        val getUserLiveData = fun(): LiveData<UserMapper> {
            return userDao.getAllUsers()
        }

        // Ignores its argument and returns true, so shouldFetch below always triggers the network
        // call.
        val isDataEmpty = fun(_data: UserMapper?): Boolean {
            return true
        }

        // Emitted values come from userDao.getAllUsers after saveAllUsers has run, not from the
        // raw response.
        return object : NetworkBoundResource<UserMapper, RegistrationResponse>(appExecutors) {
            override fun saveCallResult(item: RegistrationResponse) = saveResponse(item)
            override fun shouldFetch(data: UserMapper?) = isDataEmpty(data)
            override fun loadFromDb() = getUserLiveData()
            override fun createCall() = doApiCall()
        }.asLiveData()
    }

    /**
     * A missing Firebase token is sent as "" in the getUsers request.
     */
    fun getFirebaseToken() = preferences.getFirebaseToken() ?: ""

    fun getUserType() = preferences.getUserType()

    fun setUserProfileWE(user: User) {
        eventManager.setUserProfileWE(user)
    }

    /**
     * Null params are replaced with an empty HashMap before forwarding, so EventManager always
     * receives a map.
     */
    fun trackGenericEventWE(event: String, params: HashMap<String, Any?>?) {
        eventManager.trackGenericEventWE(event, (params ?: HashMap()) as HashMap<String, Any>)
    }

    fun trackOpenPhoneNumberScreen(defer: Boolean) {
        eventManager.trackOpenPhoneNumberScreen(defer)
    }

    /**
     * Forwards to trackEnterPhoneNumberClicked, so search EventManager for that name, not
     * trackPhoneNumber.
     */
    fun trackPhoneNumber(phoneNumber: String, defer: Boolean) {
        eventManager.trackEnterPhoneNumberClicked(phoneNumber, defer)
    }

    fun trackLoadingScreen(defer: Boolean) {
        eventManager.trackLoadingScreen(defer)
    }

    /**
     * Forwards to trackGetStartedScreen; the names differ between the two classes.
     */
    fun trackClickedScreen(defer: Boolean) {
        eventManager.trackGetStartedScreen(defer)
    }

    fun trackOtpScreen(defer: Boolean) {
        eventManager.trackOtpScreen(defer)
    }

    /**
     * A null otp is tracked as "", the same way verifyOtp sends it.
     */
    fun trackEnteredOtp(otp: String?, entity: String, defer: Boolean) {
        eventManager.trackVerifyOTP(otp ?: "", entity, defer)
    }

    /**
     * Maps to trackClickResendButton in EventManager.
     */
    fun trackResendOtp(defer: Boolean) {
        eventManager.trackClickResendButton(defer)
    }

    fun trackWhatsappLogin(defer: Boolean) {
        eventManager.trackClickWhatsappButton(defer)
    }

    fun trackEditPhoneNumber(defer: Boolean) {
        eventManager.trackEditPhoneNumberClicked(defer)
    }

    fun trackOpenNameGenderScreen(defer: Boolean) {
        eventManager.trackOpenNameGenderScreen(defer)
    }

    fun trackGender(genderType: String, defer: Boolean) {
        eventManager.trackGender(genderType, defer)
    }

    /**
     * context here is a String label forwarded to clickContinue, not an Android Context.
     */
    fun trackContinue(context: String, defer: Boolean) {
        eventManager.clickContinue(context, defer)
    }

    fun trackSearchedSchoolData(id: String, primaryText: String, secondaryText: String, defer: Boolean) {
        eventManager.trackSchoolSearched(id, primaryText, secondaryText, defer)
    }

    /**
     * Maps to openBoardMediumSchool; mediumTypeSelection in trackBoard goes to trackSchoolBoard.
     */
    fun trackOpenBoardMedium(defer: Boolean) {
        eventManager.openBoardMediumSchool(defer)
    }

    fun trackBoard(mediumTypeSelection: String, defer: Boolean) {
        eventManager.trackSchoolBoard(mediumTypeSelection, defer)
    }

    fun trackName(name: String, defer: Boolean) {
        eventManager.trackName(name, defer)
    }

    /**
     * Maps to selectTeachingPlace, and trackOnTutorPageOpenScreen below maps to
     * trackTutorTeachingPlace.
     */
    fun trackTeachingPlace(teachingPlace: String, defer: Boolean) {
        eventManager.selectTeachingPlace(teachingPlace, defer)
    }

    fun trackOnTutorPageOpenScreen(defer: Boolean) {
        eventManager.trackTutorTeachingPlace(defer)
    }

    /**
     * The request is sent exactly as the caller built it; this repository adds no token or consent
     * fields.
     */
    fun getTokenForTrueCaller(requestBody: TrueCallerRequest): LiveData<Resource<OtpVerifyResponse>> {
        return object : NetworkResource<OtpVerifyResponse>() {
            override fun createCall() = networkService.getTrueCallerToken(requestBody)
        }.asLiveData()
    }

    fun trackClassReportClicked(userId: String,
                                userName: String,
                                entity: String,
                                className: String,
                                section: String,
                                subject: String) {
        // All six parameters are Strings forwarded in this order, so reordering arguments at a
        // call site compiles but records the wrong fields.
        eventManager.trackClassReportClicked(userId, userName, entity, className, section, subject)
    }

    fun trackClassReportFromDateSelected(userId: String,
                                         userName: String,
                                         entity: String,
                                         className: String,
                                         section: String,
                                         subject: String,
                                         from: String) {
        eventManager.trackClassReportFromDateSelected(userId, userName, entity, className, section, subject, from)
    }

    fun trackClassReportToDateSelected(userId: String,
                                       userName: String,
                                       entity: String,
                                       className: String,
                                       section: String,
                                       subject: String,
                                       to: String) {
        eventManager.trackClassReportToDateSelected(userId, userName, entity, className, section, subject, to)
    }

    fun trackClassReportTAssignmentTypeSelected(userId: String,
                                                userName: String,
                                                entity: String,
                                                className: String,
                                                section: String,
                                                subject: String,
                                                assignmentType: String) {
        eventManager.trackClassReportTAssignmentTypeSelected(userId, userName, entity, className, section, subject, assignmentType)
    }

    fun trackClassReportFormatTypeSelected(userId: String,
                                           userName: String,
                                           entity: String,
                                           className: String,
                                           section: String,
                                           subject: String,
                                           format: String) {
        eventManager.trackClassReportFormatTypeSelected(userId, userName, entity, className, section, subject, format)
    }

    fun trackClassReportGenerateReportClicked(userId: String,
                                              userName: String,
                                              entity: String,
                                              className: String,
                                              section: String,
                                              subject: String,
                                              from: String,
                                              to: String,
                                              assignmentType: String,
                                              format: String) {
        // from, to, assignmentType and format follow the six shared fields in this order in all
        // five report methods that take ten values.
        eventManager.trackClassReportGenerateReportClicked(userId, userName, entity, className, section, subject, from, to, assignmentType, format)
    }

    fun trackClassReportShareNowClicked(userId: String,
                                        userName: String,
                                        entity: String,
                                        className: String,
                                        section: String,
                                        subject: String,
                                        from: String,
                                        to: String,
                                        assignmentType: String,
                                        format: String) {
        eventManager.trackClassReportShareNowClicked(userId, userName, entity, className, section, subject, from, to, assignmentType, format)
    }

    fun trackClassReportDownloadClicked(userId: String,
                                        userName: String,
                                        entity: String,
                                        className: String,
                                        section: String,
                                        subject: String,
                                        from: String,
                                        to: String,
                                        assignmentType: String,
                                        format: String) {
        eventManager.trackClassReportDownloadClicked(userId, userName, entity, className, section, subject, from, to, assignmentType, format)
    }

    fun trackClassReportDownloadAgainClicked(userId: String,
                                             userName: String,
                                             entity: String,
                                             className: String,
                                             section: String,
                                             subject: String,
                                             from: String,
                                             to: String,
                                             assignmentType: String,
                                             format: String) {
        eventManager.trackClassReportDownloadAgainClicked(userId, userName, entity, className, section, subject, from, to, assignmentType, format)
    }

    fun trackClassReportNOAssignmentFound(userId: String,
                                          userName: String,
                                          entity: String,
                                          className: String,
                                          section: String,
                                          subject: String,
                                          from: String,
                                          to: String,
                                          assignmentType: String,
                                          format: String) {
        eventManager.trackClassReportNOAssignmentFound(userId, userName, entity, className, section, subject, from, to, assignmentType, format)
    }


    //homework report
    fun trackHomeworkReportClicked(userId: String,
                                   userName: String,
                                   entity: String,
                                   className: String,
                                   section: String,
                                   subject: String,
                                   flowType: String) {
        // Homework report events carry the six class fields plus flowType as the seventh argument.
        eventManager.trackHomeworkReportClicked(userId,
                userName,
                entity,
                className,
                section,
                subject, flowType)
    }

    fun trackHomeworkReportDownloadClicked(userId: String,
                                           userName: String,
                                           entity: String,
                                           className: String,
                                           section: String,
                                           subject: String,
                                           flowType: String) {
        eventManager.trackHomeworkReportDownloadClicked(userId,
                userName,
                entity,
                className,
                section,
                subject, flowType)
    }

    fun trackHomeworkReportSortClicked(userId: String,
                                       userName: String,
                                       entity: String,
                                       className: String,
                                       section: String,
                                       subject: String,
                                       flowType: String) {
        eventManager.trackHomeworkReportSortClicked(userId,
                userName,
                entity,
                className,
                section,
                subject, flowType)
    }


    fun trackHomeworkReportNOStudent(userId: String,
                                     userName: String,
                                     entity: String,
                                     className: String,
                                     section: String,
                                     subject: String,
                                     flowType: String) {
        eventManager.trackHomeworkReportNOStudent(userId,
                userName,
                entity,
                className,
                section,
                subject, flowType)
    }

    fun trackHomeworkReportSortSelected(userId: String,
                                        userName: String,
                                        entity: String,
                                        className: String,
                                        section: String,
                                        subject: String,
                                        flowType: String,
                                        sortedBy: String) {
        // sortedBy is appended after flowType, the only homework report event with eight values.
        eventManager.trackHomeworkReportSortSelected(userId,
                userName,
                entity,
                className,
                section,
                subject, flowType, sortedBy)
    }

    /**
     * Same remote config pattern as getAndroidLoginData, keyed "student_classes" and parsed into
     * Standards.
     */
    fun fetchClassAndSubjects(context: Context): MutableLiveData<Resource<Standards>> {

        return remoteConfigHelper.getRCResponse("student_classes", context, Standards::class.java)
    }

    fun updateClassAndSubjects(patchRequest: ClassPatchRequest): LiveData<Resource<ClassCreatedResponse>> {
        return object : NetworkResource<ClassCreatedResponse>() {
            /**
             * Sends the saved access token; like updateTeacherInfo, the response is not written
             * through the DAO here.
             */
            override fun createCall() = networkService.patchClasses(getToken(), patchRequest)
        }.asLiveData()
    }

    fun trackClassSubjectScreenOpen() {
        // Always passes defer = true, unlike the other track methods that take defer from the
        // caller.
        eventManager.trackClassSubjectScreenOpen(true)
    }

    fun trackHomeEditClassSubjectAdded(standardName: String?, subjectName: String) {
        // standardName may be null and is forwarded as is; subjectName must not be null.
        eventManager.trackHomeEditClassSubjectAdded(standardName, subjectName)
    }

    fun trackHomeEditClassSubjectRemoved(standardName: String?, subjectName: String) {
        eventManager.trackHomeEditClassSubjectRemoved(standardName, subjectName)
    }

    fun getUniqueId(): String {
        // toString on the nullable preference turns a missing phone number into the text "null",
        // whereas getPhoneNumber returns "" in that case.
        return preferences.getPhoneNumber().toString()
    }

    fun persistWhoAreYou(who: String) {
        // The role is stored in two places; getWhoAreYou reads only the preference, while the
        // Paper record under "user_state" carries it for readers of InitState.
        preferences.persistWhoAreYou(who)
        // If no state has been written yet, InitState.state is the starting value, so the
        // first call creates the record.
        val state = Paper.book().read("user_state", InitState.state)
        state.user.who = who
        // The change is persisted only by writing the record back under the same key; mutating the
        // object alone stores nothing.
        Paper.book().write("user_state", state)
    }

    /**
     * Reads only the preference written by persistWhoAreYou, not the Paper record.
     */
    fun getWhoAreYou(): String? {
        return preferences.getWhoAreYou()
    }
}
