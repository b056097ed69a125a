package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.InteractiveBooksQuery
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.dao.CollectionDao
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.dao.UserDao
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveBook
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.entities.toGroupEntity
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.request.FileHomeworkCorrectionRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.response.FileHomeworkCorrectionResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.PDFHomeworkCreatedResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionsRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports.ClassReportResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports.HomeworkReportCSVResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports.HomeworkReportResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.events.EventManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AppExecutors
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkResource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.remote_config.RemoteConfigHelper
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences
import ai.homework.app.ncert.cbse.maths.science.model.ClassRooms
import androidx.lifecycle.LiveData
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Wraps the network service, local DAOs and remote config, and exposes network-backed
// LiveData, a flow of interactive books, and the caching of those books.
@Singleton
class OldRepository @Inject constructor(
    private val preferences: HomeworkSharedPreferences,
    val networkService: OldNetworkService,
    private val appExecutors: AppExecutors,
    val userDao: UserDao,
    private val collectionDao: CollectionDao,
    val firebaseRemoteConfig: FirebaseRemoteConfig,
    val eventManager: EventManager,
    val apolloClient: ApolloClient,
    private val remoteConfigHelper: RemoteConfigHelper
) {


    /**
     * Unlike the phone number and Firebase token, this may return null, and callers pass it on
     * unchanged.
     */
    fun getToken() = preferences.token


    /**
     * Falls back to an empty string when no number is stored.
     */
    fun getPhoneNumber() = preferences.phoneNumber ?: ""



    fun getRefreshToken() = preferences.refreshToken


    fun getFirebaseToken() = preferences.firebaseToken ?: ""


    fun getClassReport(
        from: String,
        to: String,
        homeworkType: String,
        format: String,
        classroomId: String
    ) = object : NetworkResource<ClassReportResponse>() {
        override fun createCall(): LiveData<Resource<ClassReportResponse>> {
            // The token is read each time createCall runs.
            return networkService.getClassReport(getToken(), from, to, homeworkType, format, classroomId)
        }
    }.asLiveData()

    fun getTeacherClassroom(
        teacherId: String
    ) = object : NetworkResource<ClassRooms>() {
        override fun createCall(): LiveData<Resource<ClassRooms>> {
            // Unlike the other calls, this passes the Firebase token rather than the auth token,
            // with an empty string when it is null.
            return networkService.getTeacherClassroom(teacherId,preferences.firebaseToken?:"")
        }
    }.asLiveData()

    fun getHomeworkReports(homeworkId: String) = object : NetworkResource<HomeworkReportResponse>() {
        override fun createCall(): LiveData<Resource<HomeworkReportResponse>> {
            return networkService.getHomeworkReports(getToken(), homeworkId)
        }
    }.asLiveData()

    fun getHomeworkReportsCSV(homeworkId: String) = object : NetworkResource<HomeworkReportCSVResponse>() {
        override fun createCall(): LiveData<Resource<HomeworkReportCSVResponse>> {
            return networkService.getHomeworkReportsCSV(getToken(), homeworkId)
        }
    }.asLiveData()

    fun createFileHomework(
        partMap: Map<String, RequestBody>,
        fileToUpload: MultipartBody.Part
    ) = object : NetworkResource<PDFHomeworkCreatedResponse>() {
        override fun createCall(): LiveData<Resource<PDFHomeworkCreatedResponse>> {
            return networkService.createFileHomework(getToken(), partMap, fileToUpload)
        }
    }.asLiveData()

    fun markAsCorrected(body: FileHomeworkCorrectionRequest) = object : NetworkResource<FileHomeworkCorrectionResponse>() {
        override fun createCall(): LiveData<Resource<FileHomeworkCorrectionResponse>> {
            return networkService.submitPDFAssignmentCorrection(getToken(), body)
        }
    }.asLiveData()

    fun generateQuestionsToPdf(body: PdfQuestionsRequestBody) =
        object : NetworkResource<PdfQuestionResponseBody>() {
            override fun createCall(): LiveData<Resource<PdfQuestionResponseBody>> {
                return networkService.generateQuestionsToPDF(getToken(), body)
            }
        }.asLiveData()

    /**
     * Emits LOADING first, then SUCCESS only when both the response data and its group are
     * non-null. Otherwise the flow ends after LOADING with no further emission.
     */
    fun getInteractiveBooks(query: InteractiveBooksQuery): Flow<Resource<List<InteractiveBook>>> = flow<Resource<List<InteractiveBook>>> {
        try {
            emit(Resource(Status.LOADING))
            val response = apolloClient.query(query).execute()
            response.data?.let {
                it.group?.let { books ->
                    emit(Resource(Status.SUCCESS, data = toLocalModel(books)))
                    // Caching runs inside the try, but only ApolloException is caught. Any other
                    // failure while caching ends the flow with that exception after SUCCESS was
                    // already sent.
                    cacheInteractiveBooks(books)
                }
            }
        } catch (e: ApolloException) {
            // The error carries no data and no message, so the caught exception is not passed on.
            emit(Resource<List<InteractiveBook>>(Status.ERROR))
        }
    }

    /**
     * Writes three levels of groups. Each grandchild is added before its parent, and each parent
     * before its top-level group, so the top level is written last.
     */
    private suspend fun cacheInteractiveBooks(groups: List<InteractiveBooksQuery.Group>) {
        groups.forEach { it1 ->
            it1.children.forEach { it2 ->
                it2.children.forEach { group -> collectionDao.addGroup(group.toGroupEntity()) }
                collectionDao.addGroup(it2.toGroupEntity())
            }
            collectionDao.addGroup(it1.toGroupEntity())
        }

    }

}
