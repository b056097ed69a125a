/*
 * Serves the home screen by combining stored preferences (auth token, user type, ids, referrer),
 * profile rows read through the DAO, remote-config lookups, network calls and analytics events.
 * Most network calls are anonymous NetworkResource subclasses: each supplies only createCall, and
 * asLiveData exposes the result. The explore-section call is the exception; it is a Kotlin Flow
 * that emits LOADING and then SUCCESS or ERROR. Board and medium come from whichever profile row
 * matches the stored user type. Most tracking methods pass their arguments to the event manager
 * unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.dao.UserDao
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Standards
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.parent.Parent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.quiz_home.QuizPresentResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.school.School
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher.Teacher
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.tutor.Tutor
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.DocumentsDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.HomeExploreSectionRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.UsageHomeResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.ClassSectionResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass.ClassCreatedResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass.CreateClassRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.BulkClassroomRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.ClassroomResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home.Carousel
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home.CarouselRemoteConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home.toExploreSectionResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.CreateHomeworkRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.HomeworkCreatedResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.revision_series.RevisionSeriesRemoteConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.events.EventManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AppExecutors
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkResource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.remote_config.RemoteConfigHelper
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import java.io.IOException
import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.json.JSONObject

import retrofit2.HttpException

/**
 * One instance is shared within the injection graph. The class keeps no mutable state of its own,
 * since every getter reads preferences or the DAO again on each call.
 */
@Singleton
class HomeRepository @Inject constructor(
    private val preferences: HomeworkSharedPreferences,
    private val networkService: OldNetworkService,
    private val appExecutors: AppExecutors,
    private val userDao: UserDao,
    private val eventManager: EventManager,
    private val remoteConfigHelper: RemoteConfigHelper
) {

    /**
     * Reads preferences on every access and turns a missing Firebase token into an empty string,
     * so callers never see null.
     */
    val firebaseToken: String
        get() {
            return preferences.getFirebaseToken() ?: ""
        }

    /**
     * The remote-config helper parses the value under key "home_carousel_v10" into
     * CarouselRemoteConfig and reports it through the returned MutableLiveData as a Resource.
     * Changing the key changes which stored config is read.
     */
    fun getHomeCarousel(context: Context): MutableLiveData<Resource<CarouselRemoteConfig>> {
        return remoteConfigHelper.getRCResponse(
            "home_carousel_v10",
            context,
            CarouselRemoteConfig::class.java
        )
    }

    /**
     * Sends the current auth token, the teacher id and the literal 215 to the home-data endpoint.
     * The explore request below sends the same literal as its buildNumber.
     */
    fun getHomeData(teacherId: String): LiveData<Resource<UsageHomeResponse>> {
        // Only createCall is overridden here, and the NetworkResource base class produces the
        // LiveData through asLiveData. The request is therefore rebuilt from this repository's
        // current token whenever createCall runs.
        return object : NetworkResource<UsageHomeResponse>() {
            override fun createCall(): LiveData<Resource<UsageHomeResponse>> {
                return networkService.getHomeData(
                    token, teacherId, 215
                )
            }
        }.asLiveData()
    }

    /**
     * The flow is cold, so nothing is sent until it is collected, and each new collection repeats
     * the whole request. Collectors always receive LOADING first, with null data and null error.
     */
    fun getHomeExploreData(teacherId: String): Flow<Resource<ExploreSectionResponse>> = flow<Resource<ExploreSectionResponse>> {
        emit(Resource(Status.LOADING, null, null))
        // Only HttpException and IOException become ERROR resources. Any other exception,
        // including one thrown while mapping the response, propagates to the collector and ends
        // the flow without an ERROR emission.
        try {
            // The request wraps the teacher id and build number 215 inside a
            // HomeExploreSectionRequest before it goes to the network service.
            val request = DocumentsDataRequest(teacherId = teacherId, buildNumber = 215)
            val sectionRequest = HomeExploreSectionRequest(request)
            // The call is made directly inside the flow body, so it runs in the collector's
            // coroutine context.
            val response = networkService.getHomeExploreSectionData(sectionRequest, token)
            // Converts the network model into the ExploreSectionResponse that the UI consumes,
            // before SUCCESS is emitted.
            val exploreSection = response.toExploreSectionResponse()
            emit(Resource(Status.SUCCESS, exploreSection, null))
        } catch (hE: HttpException) {
            // An HTTP failure keeps its status code. For example, a 401 response yields
            // NetworkError(statusCode = 401) with the exception's message, or with "Something Went
            // Wrong." when that message is null.
            val error = NetworkError(
                message = hE.localizedMessage ?: "Something Went Wrong.",
                statusCode = hE.code()
            )
            emit(Resource(Status.ERROR, null, error))
        } catch (e: IOException) {
            // A transport failure has no HTTP status, so only the message is set, with the same
            // fallback text when localizedMessage is null.
            val error = NetworkError(message = e.localizedMessage ?: "Something Went Wrong.")
            emit(Resource(Status.ERROR, null, error))
        }

    }

    /**
     * This getter is re-read from preferences on each access, so a token stored through saveToken
     * is used by the next request that is built.
     */
    private val token: String
        get() = preferences.getToken()

    /**
     * This returns the same DAO LiveData as getTeacherProfile, which is the whole stored Teacher
     * row and not only an id.
     */
    fun getTeacherId(): LiveData<Teacher> {
        return userDao.getTeacher()
    }

    /**
     * Observers receive the stored Teacher row and receive it again whenever the DAO's LiveData
     * emits.
     */
    fun getTeacherProfile(): LiveData<Teacher> {
        return userDao.getTeacher()
    }

    fun getTutor(): LiveData<Tutor> {
        return userDao.getTutor()
    }

    fun getSchool(): LiveData<School> = userDao.getSchool()

    fun getParent(): LiveData<Parent> {
        return userDao.getParent()
    }

    /**
     * Returns the numeric user-type code. getBoard and getMedium accept only 1, 2, 4 and 5.
     */
    fun getUserType(): Int {
        return preferences.getUserType()
    }

    /**
     * Reads the remote-config key "student_classes" and parses it into Standards.
     */
    fun fetchClassAndSubjects(context: Context): MutableLiveData<Resource<Standards>> {
        return remoteConfigHelper.getRCResponse(
            "student_classes",
            context,
            Standards::class.java
        )
    }


    /**
     * Reads the token straight from preferences instead of through the token getter. Both return
     * the same stored value.
     */
    fun isQuizPresent(className: String, subjectName: String): LiveData<Resource<QuizPresentResponse>> {
        return object : NetworkResource<QuizPresentResponse>() {
            override fun createCall(): LiveData<Resource<QuizPresentResponse>> {
                return networkService.isQuizPresent(
                    preferences.getToken(), className, subjectName
                )
            }
        }.asLiveData()
    }

    fun saveToken(accessToken: String) {
        preferences.saveToken(accessToken)
    }

    fun saveRefreshToken(refreshToken: String) {
        preferences.saveRefreshToken(refreshToken)
    }

    /**
     * Requests the sections of a class and subject for a teacher, using the token current when
     * createCall runs.
     */
    fun getSections(
        className: String, subjectName: String, teacherId: String
    ): LiveData<Resource<ClassSectionResponseBody>> {
        return object : NetworkResource<ClassSectionResponseBody>() {
            override fun createCall(): LiveData<Resource<ClassSectionResponseBody>> {
                return networkService.getClassSections(
                    preferences.getToken(), className, subjectName, teacherId
                )
            }

        }.asLiveData()
    }

    /**
     * A missing user id becomes an empty string, so callers must treat "" as the absent case.
     */
    fun getUserId(): String {
        return preferences.getUserId() ?: ""
    }

    /**
     * Posts the request body unchanged with the current auth token, and the outcome arrives as a
     * Resource through the returned LiveData.
     */
    fun createClass(
        createClassRequestBody: CreateClassRequestBody
    ): LiveData<Resource<ClassCreatedResponse>> {
        return object : NetworkResource<ClassCreatedResponse>() {
            override fun createCall(): LiveData<Resource<ClassCreatedResponse>> {
                return networkService.createClass(
                    token, createClassRequestBody
                )
            }
        }.asLiveData()
    }

    fun createHomework(
        createHomeworkRequest: CreateHomeworkRequest
    ): LiveData<Resource<HomeworkCreatedResponse>> {
        return object : NetworkResource<HomeworkCreatedResponse>() {
            override fun createCall(): LiveData<Resource<HomeworkCreatedResponse>> {
                return networkService.createHomework(
                    token, createHomeworkRequest
                )
            }
        }.asLiveData()
    }

    /**
     * Sends one request carrying the whole bulk body, instead of a call per classroom.
     */
    fun enrolClassroomsInBulk(
        bulkClassroomRequest: BulkClassroomRequest
    ): LiveData<Resource<ClassroomResponse>> {
        return object  : NetworkResource<ClassroomResponse>(){
            override fun createCall(): LiveData<Resource<ClassroomResponse>> {
                return networkService.enrolClassroomsInBulk(
                    token, bulkClassroomRequest
                )
            }
        }.asLiveData()
    }

    fun trackHomeOpen() {
        eventManager.trackHomeOpen()
    }

    fun trackCreateQuizClick() {
        eventManager.trackCreateQuizClick()
    }

    fun trackBookSelect(className: String, subject: String, bookName: String) {
        eventManager.trackBookSelect(className, subject, bookName)
    }

    fun trackAllBooksSelect(className: String, subject: String) {
        eventManager.trackAllBooksSelect(className, subject)
    }

    fun trackQuizClassSubjectSelect(className: String, subject: String) {
        eventManager.trackQuizClassSubjectSelect(className, subject)
    }

    fun trackAddClassSubjectClick() {
        eventManager.trackAddClassSubjectClick()
    }

    fun trackProfileClick() {
        eventManager.trackProfileClick()
    }

    fun trackSearchClick() {
        eventManager.trackSearchClick()
    }

    fun trackCarouselClick(carousel: Carousel) {
        eventManager.trackCarouselClick(carousel)
    }

    fun trackSeeAllClick(className: String, subject: String) {
        eventManager.trackSeeAllClick(className, subject)
    }

    fun trackQuizOpen(className: String, subject: String, fromNewFlow: Boolean) {
        eventManager.trackQuizOpen(className, subject, fromNewFlow)
    }

    fun trackSectionSelectionOpen(
        className: String, subject: String, fromNewFlow: Boolean, flowType: String, flow: String
    ) {
        eventManager.trackSectionSelectionOpen(className, subject, fromNewFlow, flowType, flow)
    }

    fun trackSectionSelect(className: String, subject: String, section: String) {
        eventManager.trackSectionSelect(className, subject, section)
    }

    fun trackSectionSelectionShareClick(
        className: String, subject: String, section: String, fromNewFlow: Boolean, flowType: String
    ) {
        eventManager.trackSectionSelectionShareClick(
            className, subject, section, fromNewFlow, flowType
        )
    }

    fun trackAddSectionOpen(className: String, subject: String) {
        eventManager.trackAddSectionOpen(className, subject)
    }

    fun trackAddSectionComplete(
        className: String,
        subject: String,
        section: String,
        noOfStudents: Int,
        academicYear: String,
        fromNewFlow: Boolean,
        flowType: String
    ) {
        eventManager.trackAddSectionComplete(
            className,
            subject,
            section,
            noOfStudents,
            academicYear,
            fromNewFlow,
            flowType
        )
    }

    /**
     * Only the first seven parameters and allowLateSubmission are required. Because
     * allowLateSubmission comes after defaulted parameters, a caller that skips any default must
     * pass it by name, for example allowLateSubmission = true.
     */
    fun trackHomeworkCreate(
        className: String,
        subject: String,
        section: String,
        academicYear: String,
        ordinalTag: String,
        fromNewFlow: Boolean,
        flowType: String,
        creationFlow: String = "",
        number: String? = null,
        clickedVia: String? = null,
        bookQuestion: Int? = null,
        deadline: String? = null,
        isFirst: Boolean? = null,
        duration: String? = null,
        ownQuestion: Int? = null,
        partialSubmission: Boolean? = null,
        startTime: String? = null,
        startTimeStamp: Long? = null,
        totalMCQ: Int? = null,
        totalQuestion: Int? = null,
        totalSubjective: Int? = null,
        userName: String? = null,
        userId: String? = null,
        classroomId: String? = null,
        allowLateSubmission: Boolean
    ) {
        // Arguments are forwarded by position, so their order must match the event manager's
        // parameter order. Adjacent parameters of the same type, such as the String fields or the
        // Int question counts, would compile even if swapped.
        eventManager.trackHomeworkCreate(
            className,
            subject,
            section,
            academicYear,
            ordinalTag,
            fromNewFlow,
            flowType,
            creationFlow,
            number,
            clickedVia,
            bookQuestion,
            deadline,
            isFirst,
            duration,
            ownQuestion,
            partialSubmission,
            startTime,
            startTimeStamp,
            totalMCQ,
            totalQuestion,
            totalSubjective,
            userName,
            userId,
            classroomId,
            allowLateSubmission
        )
    }

    /**
     * The event sent here is the event manager's PDF homework card event, not one named after this
     * method.
     */
    fun trackUploadPDFClickedOnHomeScreen(userId: String) {
        eventManager.trackPDFHomeworkCardClicked(userId)
    }

    fun trackRevisionSeriesRegistrationClick(userId: String) {
        eventManager.trackRevisionSeriesRegistrationClick(userId)
    }

    /**
     * Coordinates and accuracy are passed as strings. The defer flag goes to the event manager
     * unchanged.
     */
    fun trackLocation(city: String, latitude: String, longitude: String, accuracy: String, defer: Boolean) {
        eventManager.trackLocation(city, latitude, longitude, accuracy, defer)
    }

    /**
     * The JSON params, which may be null, are passed through as given.
     */
    fun trackGenericEvent(event: String, params: JSONObject?) {
        eventManager.trackGenericEvent(event, params)
    }

    /**
     * A null params map is replaced with a new empty HashMap, so the event manager always receives
     * a non-null map.
     */
    fun trackGenericEventWE(event: String, params: HashMap<String, Any>?) {
        eventManager.trackGenericEventWE(event, params ?: HashMap())
    }

    fun trackHomeFabClicked() {
        eventManager.trackHomeFabClicked()
    }

    fun trackHomeFabClosed() {
        eventManager.trackHomeFabClosed()
    }

    fun trackHomeFabOptionClick(type: String, title: String) {
        eventManager.trackHomeFabOptionClick(type, title)
    }

    fun trackHomeEditButtonClicked() {
        eventManager.trackHomeEditButtonClicked()
    }

    /**
     * The user-type code selects which profile row supplies the board: 1 is Teacher, 2 is Tutor, 4
     * is Parent and 5 is School. Any other code, including 3, throws IllegalStateException when
     * this method is called, not later when the LiveData is observed.
     */
    fun getBoard(): LiveData<String> {
        return when (preferences.getUserType()) {
            // map re-runs the lambda on each emission of the DAO LiveData, so
            // edits to the stored row reach observers.
            1 -> userDao.getTeacher().map { it.board ?: "" }
            // A null board becomes an empty string. For example, with user type 2 and a Tutor row
            // whose board is null, observers receive "".
            2 -> userDao.getTutor().map { it.board ?: "" }
            4 -> userDao.getParent().map { it.board ?: "" }
            5 -> userDao.getSchool().map { it.board ?: "" }
            else -> throw IllegalStateException("Unknown UserType ${preferences.getUserType()}")
        }
    }

    /**
     * Uses the same user-type mapping and the same IllegalStateException as getBoard, but reads
     * the medium field.
     */
    fun getMedium(): LiveData<String> {
        return when (preferences.getUserType()) {
            // Each map follows its DAO LiveData, so a later change to the stored medium reaches
            // observers as a new string, with null turned into "".
            1 -> userDao.getTeacher().map { it.medium ?: "" }
            2 -> userDao.getTutor().map { it.medium ?: "" }
            4 -> userDao.getParent().map { it.medium ?: "" }
            5 -> userDao.getSchool().map { it.medium ?: "" }
            else -> throw IllegalStateException("Unknown UserType ${preferences.getUserType()}")
        }
    }

    /**
     * A missing referrer URL becomes an empty string.
     */
    fun getReferrerUrl(): String {
        return preferences.getReferrerUrl() ?: ""
    }

    /**
     * Overwrites any referrer URL already stored. getReferrerUrl reads back this value.
     */
    fun saveRefererUrl(referrerUrl: String) {
        preferences.saveReferrerUrl(referrerUrl)
    }

    /**
     * Reads the remote-config key "revision_series_v1" and parses it into
     * RevisionSeriesRemoteConfig through the same helper used for the carousel and classes.
     */
    fun getRevisionSeriesConfig(context: Context): MutableLiveData<Resource<RevisionSeriesRemoteConfig>> {
        return remoteConfigHelper.getRCResponse(
            "revision_series_v1",
            context,
            RevisionSeriesRemoteConfig::class.java
        )
    }
}
