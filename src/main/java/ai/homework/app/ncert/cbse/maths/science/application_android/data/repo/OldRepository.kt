/*
 * Sits between the screens and each data source the teacher app uses: OldNetworkService REST
 * calls, an Apollo GraphQL client, Room DAOs, Firebase Remote Config through RemoteConfigHelper,
 * shared preferences, Paper storage and EventManager. Some calls return LiveData built from
 * NetworkResource or NetworkBoundResource. Most return cold flows that emit LOADING and then a
 * SUCCESS or ERROR each time they are collected, turning HttpException and IOException into
 * NetworkError. Interactive books and question sets are mapped from GraphQL into local models with
 * float sort priorities and written to Room, and getCollectionBySetId checks Room before the
 * network. The auth token is read from preferences on every request, and the track methods only
 * forward to EventManager.
 */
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
import ai.homework.app.ncert.cbse.maths.science.HomeworkSumarySetQuery
import ai.homework.app.ncert.cbse.maths.science.QuestionSetsQuery
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveQuizChapter
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveQuizTopic
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveQuizTopicOther
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSubmissionStudent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.SortingInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.interactive_question_bank.InteractiveBookOthersDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.interactive_question_bank.InteractiveChapterOtherDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant
import com.google.gson.Gson
import org.json.JSONObject
import ai.homework.app.ncert.cbse.maths.science.HomeworkSumaryCollectionQuery
import ai.homework.app.ncert.cbse.maths.science.QuestionsQuery
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.Improvement
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.ImprovementChart
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSubmissionSet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.SubmissionStudent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.toInteractiveSets
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.entities.toCollectionEntity
import kotlinx.coroutines.flow.first
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.Asset
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.AssetType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.ConceptNotes
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.Fib
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSetQuestion
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.Mcq
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.QuestionFormat
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.SetType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.mapper.TeacherAndClassroomMapper
import ai.homework.app.ncert.cbse.maths.science.application_android.data.managers.UserManager
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.ClassroomResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.update_classroom.UpdateTeacherClassroomRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission.MarkAsViewedRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission.MarkSubmissionViewedResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkBoundResource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import java.io.IOException
import retrofit2.HttpException
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.QuestionBankData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.toQuestionBank
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.DocumentsResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents.CreateDocumentsRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents.DocumentsDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents.toDocumentsResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetHomeworkResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_homework.WorksheetHomeworkDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_homework.WorksheetHomeworkRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_homework.toWorksheetHomeworkResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission.MarkAsViewedData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.DocumentResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetTeacherSubmissionResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.document.DocumentDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.document.DocumentRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.document.toDocumentResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.send_report_email.SendWorksheetReportEmailDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.send_report_email.SendWorksheetReportEmailRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_submission.WorksheetTeacherSubmission
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_submission.WorksheetTeacherSubmissionDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_submission.toWorksheetTeacherSubmissionResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetBooksResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetTeacherLeaderboardResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet.WorksheetDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet.WorksheetRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet.toWorksheetResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_books.WorksheetBooksDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_books.WorksheetBooksRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_books.toWorksheetBooksResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_leaderboard.WorksheetTeacherLeaderboardDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_leaderboard.WorksheetTeacherLeaderboardRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_leaderboard.toWorksheetTeacherLeaderboardResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.CollectionData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Questions
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.toCollectionBank
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.HomeworkWithQuestionSourceData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.QuizCreationInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.GetSubTopicQuestionsResponseData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.toClassroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.toHomework
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.toQuestion
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.toQuizCreationInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet.WorksheetCreationInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.MarksToTags
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.QuestionDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.isCaseStudy
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.isMCQ
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.isSubjective
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.case_study.isMCQ
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.MarksDistributionQuestionRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.worksheet.toWorksheetCreationInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreRCInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.HomeworkTypeConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework_preview.HomeworkPreviewConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.rc.ClassroomDetailsConfigRCData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.force_update.RemoteConfigForceUpdate
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.GenerateHomeworkPdfData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.rc.ImageSharingV3RCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.in_app_review.AppReviewValues
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.latex.LatexSymbolRc
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.HomeworkInstructionRCResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.LateSubmissionRCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.MarksDistributionQuestionRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.QuizConfigRcData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.referral_users.rc.ReferralDataConfigRC
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.search.rc.SearchConfigRC
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.ClassDetailConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.ClassroomHomeworks
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.get_classroom_students.toStudent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.get_homework.toClassroomHomeworks
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.RemoveStudentFromClassRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.CreateHomeworkRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.HomeworkCreatedResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.rc.HomeworkReportConfigRCData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.CreateHomeworkPreviewRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.HomeworkPreviewResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.in_app_review.InAppReviewRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.in_app_review.TeacherAppReviewResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.ChapterSuggestions
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.book_notification.AddBookNotificationRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question.AddTeacherQuestionRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question.toChapterSuggestions
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question.toQuestion
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.signed_url.GetSignedUrlRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.signed_url.GetSignedUrlResponse
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import io.paperdb.Paper
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.AttemptQuestionReport
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.DifficultQuestionReport
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.attempt_question.toAttemptQuestionReport
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.difficult_question.request.DifficultQuestionRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.difficult_question.toDifficultQuestionReport
import java.net.HttpURLConnection
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.LeaderBoard
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.update_teacher.Teacher
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.leaderboards.isSubmittedLate
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.leaderboards.request.LeaderBoardRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.update_teacher.TeacherUpdateRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.update_teacher.toTeacher
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.InteractiveQuizReport
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.ContentReportRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.event.MixPanelEventTeacherReqBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.toInteractiveReportResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.request.InteractiveReportEmailRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.request.InteractiveReportRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.referral_users.ReferralUser
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework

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
     * Reads preferences on every call instead of keeping a copy, so each request built below
     * carries whatever token is stored when that request is created.
     */
    fun getToken() = preferences.getToken()


    /**
     * A missing phone number becomes an empty string, so callers never receive null.
     */
    fun getPhoneNumber() = preferences.getPhoneNumber() ?: ""



    /**
     * Unlike the phone-number and Firebase-token getters, this one applies no empty-string default
     * and returns whatever preferences hold.
     */
    fun getRefreshToken() = preferences.getRefreshToken()


    /**
     * Returns an empty string when no Firebase token is stored. getTeacherClassroom applies the
     * same default inline.
     */
    fun getFirebaseToken() = preferences.getFirebaseToken() ?: ""


    /**
     * Each call builds a new NetworkResource. Its createCall issues the request, and asLiveData
     * exposes the Resource stream. The five filters go to the service unchanged, after the token.
     */
    fun getClassReport(
        from: String,
        to: String,
        homeworkType: String,
        format: String,
        classroomId: String
    ) = object : NetworkResource<ClassReportResponse>() {
        override fun createCall(): LiveData<Resource<ClassReportResponse>> {
            return networkService.getClassReport(getToken(), from, to, homeworkType, format, classroomId)
        }
    }.asLiveData()

    /**
     * Sends the stored Firebase token with the teacher id instead of getToken(). A missing
     * Firebase token is sent as an empty string.
     */
    fun getTeacherClassroom(
        teacherId: String
    ) = object : NetworkResource<ClassRooms>() {
        override fun createCall(): LiveData<Resource<ClassRooms>> {
            return networkService.getTeacherClassroom(teacherId,preferences.getFirebaseToken()?:"")
        }
    }.asLiveData()

    /**
     * Same single-call NetworkResource pattern as getClassReport, keyed only by the homework id.
     */
    fun getHomeworkReports(homeworkId: String) = object : NetworkResource<HomeworkReportResponse>() {
        override fun createCall(): LiveData<Resource<HomeworkReportResponse>> {
            return networkService.getHomeworkReports(getToken(), homeworkId)
        }
    }.asLiveData()

    /**
     * CSV counterpart of getHomeworkReports. It takes the same token and homework id and returns a
     * different response type.
     */
    fun getHomeworkReportsCSV(homeworkId: String) = object : NetworkResource<HomeworkReportCSVResponse>() {
        override fun createCall(): LiveData<Resource<HomeworkReportCSVResponse>> {
            return networkService.getHomeworkReportsCSV(getToken(), homeworkId)
        }
    }.asLiveData()

    /**
     * partMap holds the text form fields and fileToUpload holds the single multipart file. Both go
     * to the service unchanged, together with the token.
     */
    fun createFileHomework(
        partMap: Map<String, RequestBody>,
        fileToUpload: MultipartBody.Part
    ) = object : NetworkResource<PDFHomeworkCreatedResponse>() {
        override fun createCall(): LiveData<Resource<PDFHomeworkCreatedResponse>> {
            return networkService.createFileHomework(getToken(), partMap, fileToUpload)
        }
    }.asLiveData()

    /**
     * The body goes to submitPDFAssignmentCorrection on the service. The result is wrapped as
     * LiveData like the other NetworkResource calls.
     */
    fun markAsCorrected(body: FileHomeworkCorrectionRequest) = object : NetworkResource<FileHomeworkCorrectionResponse>() {
        override fun createCall(): LiveData<Resource<FileHomeworkCorrectionResponse>> {
            return networkService.submitPDFAssignmentCorrection(getToken(), body)
        }
    }.asLiveData()

    /**
     * LiveData form of the PDF-question request. generateHomeworkToPdf further down sends the same
     * body type to the suspend endpoint and returns a flow.
     */
    fun generateQuestionsToPdf(body: PdfQuestionsRequestBody) =
        object : NetworkResource<PdfQuestionResponseBody>() {
            override fun createCall(): LiveData<Resource<PdfQuestionResponseBody>> {
                return networkService.generateQuestionsToPDF(getToken(), body)
            }
        }.asLiveData()

    /**
     * A cold flow: each collection runs one Apollo query. It emits LOADING, then SUCCESS with the
     * mapped books only when the response has both data and a group list. If either is missing,
     * nothing follows LOADING. Only ApolloException is turned into ERROR; any other exception
     * reaches the collector.
     */
    fun getInteractiveBooks(query: InteractiveBooksQuery): Flow<Resource<List<InteractiveBook>>> = flow<Resource<List<InteractiveBook>>> {
        try {
            emit(Resource(Status.LOADING))
            // execute() suspends until the GraphQL response arrives, so the flow must be collected
            // from a coroutine.
            val response = apolloClient.query(query).execute()
            response.data?.let {
                it.group?.let { books ->
                    emit(Resource(Status.SUCCESS, data = toLocalModel(books)))
                    // Caching runs after the success emit, so the collector has the books before
                    // the Room writes start. A DAO exception here is not an ApolloException and so
                    // is not caught by this flow.
                    cacheInteractiveBooks(books)
                }
            }
        } catch (e: ApolloException) {
            // The error Resource carries neither data nor a message.
            emit(Resource<List<InteractiveBook>>(Status.ERROR))
        }
    }

    /**
     * Walks the three-level tree of book, chapter and topic and writes every node as a group
     * entity. Inside each book, topics are written before their chapter and chapters before the
     * book, so each book's own row is the last one inserted for it. Levels below topics are not
     * written.
     */
    private suspend fun cacheInteractiveBooks(groups: List<InteractiveBooksQuery.Group>) {
        groups.forEach { topGroup ->
            topGroup.children.forEach { childGroup ->
                childGroup.children.forEach { group -> collectionDao.addGroup(group.toGroupEntity()) }
                collectionDao.addGroup(childGroup.toGroupEntity())
            }
            collectionDao.addGroup(topGroup.toGroupEntity())
        }

    }

    /**
     * Maps the GraphQL group tree to InteractiveBook models with float sort priorities. Books get
     * 10, 20, 30 and so on in input order. A chapter gets its book's value plus its chapter
     * number, and a topic gets its chapter's value plus order/10. Example: the second book is 20,
     * its chapter 3 is 23.0, and a topic with order 4 in that chapter is 23.4.
     */
    private fun toLocalModel(books: List<InteractiveBooksQuery.Group>): List<InteractiveBook>? {
        val gson = Gson()

        // Books are spaced by 10 in sort order; chapters and topics are placed within that range.
        var orderCounter = 0f
        // orderCounter is incremented before each book is built, so the first book's priority is
        // 10, not 0.
        val interactiveBooks = books.map { book ->
            orderCounter += 10f
            val updatedChapters =
                book.children.map {
                    // other is an untyped JSON value. It is cast to a Map, turned into a
                    // JSONObject and back into a string so Gson can bind it to the DTO. A failed
                    // cast or bad JSON gives null, and the defaults below apply. The same pattern
                    // repeats for topics, books, Fib data and improvements.
                    val chapterOther = try {
                        gson.fromJson(
                            JSONObject(it.other as Map<*, *>).toString(),
                            InteractiveChapterOtherDTO::class.java
                        )
                    } catch (e: Exception) {
                        null
                    }

                    // A missing chapter number counts as 0, so that chapter sorts at its book's
                    // base priority. The Int-plus-Float sum yields a Float.
                    val chapterOrder = (chapterOther?.chapterNumber ?: 0) + orderCounter

                    // Topics are mapped inside their chapter's lambda because their priority
                    // builds on chapterOrder.
                    val topics = it.children.map { topic ->
                        val otherTopic = try {
                            gson.fromJson(
                                JSONObject(topic.other as Map<*, *>).toString(),
                                InteractiveQuizTopicOther::class.java
                            )
                        } catch (e: Exception) {
                            null
                        }

                        // The integer order is divided by 10f. Order 4 adds 0.4, and a missing
                        // order adds nothing, which ties the topic with its chapter's priority.
                        val topicOrder = chapterOrder + ((otherTopic?.order ?: 0) / 10f)

                        // order keeps the raw topic order, and chapterId falls back to -1 when
                        // parent_id is null. The combined float is stored only in sortingInfo.
                        InteractiveQuizTopic(
                            title = topic.title,
                            description = topic.description ?: "",
                            order = otherTopic?.order ?: 0,
                            id = topic.id,
                            chapterId = topic.parent_id ?: -1,
                            sortingInfo = SortingInfo(topicOrder)
                        )
                    }
                    // For a missing setCount or chapterNumber the chapter uses -1, while
                    // chapterOrder above used 0. Topics are sorted by priority before they are
                    // attached, and the chapters are then sorted the same way.
                    InteractiveQuizChapter(
                        chapterName = it.title,
                        topics = topics.sortedBy { topic -> topic.sortingInfo.priority },
                        totalSets = chapterOther?.setCount ?: -1,
                        order = chapterOther?.chapterNumber ?: -1,
                        id = it.id,
                        bookId = it.parent_id ?: -1,
                        chapterNumber = chapterOther?.chapterNumber ?: -1,
                        sortingInfo = SortingInfo(priority = chapterOrder)
                    )
                }.sortedBy { chapter -> chapter.sortingInfo.priority }

            // The book-level other field is parsed the same way, into InteractiveBookOthersDTO.
            // Every field read from otherData below has its own default.
            val otherData = try {
                gson.fromJson(
                    JSONObject(book.other as Map<*, *>).toString(),
                    InteractiveBookOthersDTO::class.java
                )
            } catch (e: Exception) {
                null
            }

            // totalPlays is the result of getTotalPlays, called with the book id, the parsed
            // attempts (0 when absent) and the range 50000 to 60000, not the raw attempts count.
            val todayPlay = InteractiveQuestionBankConstant.getTotalPlays(
                id = book.id,
                totalPlays = otherData?.attempts ?: 0,
                from = 50000,
                until = 60000
            )

            // isActive is always true and order always 1 here. The value that differs per book is
            // the sortingInfo priority taken from orderCounter.
            InteractiveBook(
                id = book.id,
                isActive = true,
                title = book.title,
                description = book.description ?: "",
                bookDetails = otherData?.details ?: emptyList(),
                totalPlays = todayPlay,
                rating = otherData?.rating ?: "",
                coverImageUrl = book.cover ?: "",
                className = otherData?.className ?: "",
                subject = otherData?.subject ?: "",
                medium = otherData?.medium ?: "",
                board = otherData?.board ?: "",
                order = 1,
                chapters = updatedChapters,
                sortingInfo = SortingInfo(orderCounter),
                reviews = otherData?.reviews ?: emptyList(),
                banner = otherData?.banner ?: ""
            )
        }
        // The list keeps input book order. Only chapters and topics were sorted above.
        return interactiveBooks
    }

    /**
     * Queries the question sets of one topic and maps them with the given chapter and topic
     * attached. On success each set's collection is written through collectionDao.addCollection,
     * the same call getCollectionBySetId uses after its own network fallback. A null data payload
     * or any exception gives ERROR.
     */
    fun getInteractiveQuizSets(
        query: QuestionSetsQuery,
        chapter: InteractiveQuizChapter,
        topic: InteractiveQuizTopic
    ): Flow<Resource<List<InteractiveSet>>> =
        flow {
            try {
                emit(Resource(Status.LOADING))
                val response = apolloClient.query(query).execute()
                // null here means the response had no data object. It is the only non-exception
                // path to ERROR.
                val interactiveSets = response.data?.let {
                    toInteractiveSets(it.question_sets, chapter, topic)
                }
                // A non-null result, even an empty list, counts as success.
                if (interactiveSets == null) {
                    this.emit(Resource(Status.ERROR))
                } else {
                    this.emit(Resource(Status.SUCCESS, interactiveSets))
                    // Caching follows the success emit. A DAO failure therefore reaches the
                    // generic catch below and emits ERROR after SUCCESS was already sent.
                    val collections = response.data?.question_sets ?: emptyList()
                    cacheInteractiveSets(collections)
                }
            } catch (e: ApolloException) {
                // ApolloException and every other exception both become a bare ERROR with no
                // message.
                this.emit(Resource(Status.ERROR))
            } catch (e: Exception) {
                this.emit(Resource(Status.ERROR))
            }
        }

    /**
     * Runs a homework-summary query and maps each row to an InteractiveSubmissionStudent. Every
     * exception, including a failed cast inside the mapper, becomes ERROR.
     */
    fun getSubmissionStudentsList(query: HomeworkSumarySetQuery): Flow<Resource<List<InteractiveSubmissionStudent>>> =
        flow {
            try {
                emit(Resource(Status.LOADING))
                val response = apolloClient.query(query).execute()
                val interactiveSubmissionStudentList =
                    toSubmissionStudentsList(response.data?.homework_summary_set)
                interactiveSubmissionStudentList?.let { this.emit(Resource(Status.SUCCESS, it)) }
                    ?: this.emit(Resource(Status.ERROR))
            } catch (e: java.lang.Exception) {
                this.emit(Resource(Status.ERROR))
            }
        }

    /**
     * Builds a new list in server order. The nested student's mongo_id is cast to String, so a
     * non-string value throws ClassCastException, which the calling flow turns into ERROR. The
     * other fields pass through in constructor order.
     */
    private fun toSubmissionStudentsList(data: List<HomeworkSumarySetQuery.Homework_summary_set>?): List<InteractiveSubmissionStudent> {
        val list = arrayListOf<InteractiveSubmissionStudent>()
        data?.forEach {
            list.add(
                InteractiveSubmissionStudent(
                    it.id,
                    it.duration,
                    it.count_total,
                    it.count_correct,
                    it.student_id,
                    SubmissionStudent(it.student.id,it.student.mobile,it.student.name,it.student.mongo_id as String),
                    it.trophies_earned,
                    it.trophies_total,
                    it.set_id
                )
            )
        }
        return list
    }

    /**
     * Fetches a student's per-set summaries and maps them. A null collection list still gives an
     * empty SUCCESS, and any exception gives ERROR.
     */
    fun getStudentSubmissionSetList(query: HomeworkSumaryCollectionQuery): Flow<Resource<List<InteractiveSubmissionSet>>> = flow {
        try {
            emit(Resource(Status.LOADING))
            // Only the homework_summary_collection field is kept. A null data object becomes a
            // null list here.
            val response = apolloClient.query(query).execute().data?.homework_summary_collection

            // The mapper never returns null for a null list; it returns an empty sorted list
            // instead.
            val data = toStudentSubmissionSetList(response)
            if (data != null) {
                emit(Resource(Status.SUCCESS, data))
            } else emit(Resource(Status.ERROR))

        } catch (exception: ApolloException) {
            emit(Resource(Status.ERROR))
        } catch (exception: Exception) {
            emit(Resource(Status.ERROR))
        }
    }

    /**
     * Looks up one collection by primary key and maps it with the single-collection mapper. A
     * missing row, meaning a null collection_by_pk, gives ERROR without any exception.
     */
    fun getStudentSubmissionSetDetails(query: QuestionsQuery): Flow<Resource<InteractiveSet>> = flow {
        try {
            emit(Resource(Status.LOADING))
            val response = apolloClient.query(query).execute().data

            // toInteractiveSets() here is the extension on the query's collection type, not the
            // private list mapper further down.
            val data = response?.collection_by_pk?.toInteractiveSets()
            if (data != null) {
                emit(Resource(Status.SUCCESS, data))
            } else emit(Resource(Status.ERROR))

        } catch (exception: ApolloException) {
            emit(Resource(Status.ERROR))
        } catch (exception: Exception) {
            emit(Resource(Status.ERROR))
        }
    }

    /**
     * Maps each summary and sorts ascending by id, so the result does not depend on server order.
     * A null student_id becomes -1. collection is flattened by toCollectionInteractiveSets, and
     * improvements come from parsing the row's untyped other field.
     */
    private fun toStudentSubmissionSetList(data: List<HomeworkSumaryCollectionQuery.Homework_summary_collection>?): List<InteractiveSubmissionSet>? {
        val list = arrayListOf<InteractiveSubmissionSet>()
        data?.forEach { v ->
            list.add(
                InteractiveSubmissionSet(
                    id = v.id,
                    countCorrect = v.count_correct,
                    countTotal = v.count_total,
                    duration = v.duration,
                    studentId = v.student_id ?: -1,
                    bestPlayIndex = v.best_play_index,
                    collection = toCollectionInteractiveSets(v.collection),
                    collectionId = v.collection_id,
                    playCount = v.play_count,
                    setId = v.set_id,
                    improvements = toGetImprovement(v.other)
                )
            )
        }

        // sortedBy returns a new list. Rows with equal ids keep their mapped order.
        return list.sortedBy { it.id }
    }

    /**
     * Turns an untyped other value into one Improvement per recorded play, holding play,
     * countCorrect and countTotal. Null gives an empty list. The Map cast sits outside the try, so
     * a non-map value throws to the caller. Failures inside the try are swallowed and return
     * whatever was added so far.
     */
    fun toGetImprovement(other: Any?): List<Improvement> {

        val list = arrayListOf<Improvement>()
        val gson = Gson()
        // Returns the fresh empty list early, so a null other never reaches the cast.
        if (other == null) return list

        val map = other as Map<*, *>
        try {
            // JSONObject(map) and then toString() turn the map into JSON text that Gson can bind
            // to ImprovementChart.
            val jsonObject = JSONObject(map)
            val improvement: ImprovementChart? =
                gson.fromJson(jsonObject.toString(), ImprovementChart::class.java)

            // A null chart and a null or empty improvements list all count as empty here.
            val isNullOrEmpty =
                improvement?.improvements?.isNullOrEmpty() ?: true

            if (!isNullOrEmpty) {
                improvement?.improvements?.forEach {
                    list.add(
                        Improvement(
                            it.play,
                            it.countCorrect,
                            it.countTotal
                        )
                    )
                }
            }


        } catch (e: Exception) {

        }

        // Always a non-null list, possibly empty.
        return list
    }

    //region: cache interactive questions in local storage
    fun getCollectionBySetId(setId: Int): Flow<Resource<List<InteractiveSet>>> = flow {
        // Cache first: takes the current Room rows for this id, and only when they are null or
        // empty queries the network with setId as the topic_id. Any exception on either path
        // becomes ERROR.
        try {
            emit(Resource(Status.LOADING))

            // first() takes a single emission and cancels the DAO flow, so later table changes do
            // not reach this flow.
            val response = collectionDao.getExamDetails(setId).first()


            // Both null and an empty list trigger the network fallback. A cached empty result is
            // never served.
            if (response == null || response.isEmpty()) {

                // This local response shadows the outer one. From here to the matching else, the
                // name means the Apollo result.
                val response = apolloClient.query(
                    QuestionSetsQuery(topic_id = setId)
                ).execute()

                val data = response.data
                if (data != null) {
                    // Network rows are turned into collection entities before toInteractiveSets. A
                    // null question_sets gives SUCCESS with null data.
                    val interactiveSets = data.question_sets?.map {
                        it.toCollectionEntity().toInteractiveSets()
                    }
                    emit(Resource(Status.SUCCESS, interactiveSets))
                    // The fetched sets are written to Room after the emit, so the next call for
                    // this id can take the cached branch.
                    data.question_sets?.let { cacheInteractiveSets(it) }
                } else emit(Resource(Status.ERROR))
            } else {
                // Cached rows are mapped on every call. Nothing is written back.
                emit(
                    Resource(
                        Status.SUCCESS,
                        response.map { it.toInteractiveSets() })
                )
            }
        } catch (e: ApolloException) {
            // Room and mapping exceptions fall into the generic catch below, with the same bare
            // ERROR.
            emit(Resource(Status.ERROR))
        } catch (e: Exception) {
            emit(Resource(Status.ERROR))
        }
    }


    /**
     * Writes one collection entity per question set, in the given order. How a repeated write of
     * the same set is handled is up to the DAO's insert rule.
     */
    private suspend fun cacheInteractiveSets(collections: List<QuestionSetsQuery.Question_set>) {
        collections.forEach {

            collectionDao.addCollection(it.toCollectionEntity())


        }
    }

    /**
     * Flattens one collection's mixed content list into concept notes and playable questions.
     * Items are dispatched on type: concept, question, re_order and case_study. Any other type is
     * skipped. A case study expands into one question per sub-question. Chapter and topic ids are
     * -1 and their names empty, because this query carries no chapter context, unlike
     * toInteractiveSets below.
     */
    private fun toCollectionInteractiveSets(interactiveSet: HomeworkSumaryCollectionQuery.Collection): InteractiveSet {
        val gson = Gson()
        val questionList = arrayListOf<InteractiveSetQuestion>()
        val conceptNotes = arrayListOf<ConceptNotes>()
        // Content order is kept: questions and notes are appended in the order they appear.
        interactiveSet.content.forEach { item ->
            when {
                // A concept with a null payload is skipped. Its images become Assets, and the note
                // keeps the concept's title and id.
                item.type == "concept" -> item.concept?.let {
                    conceptNotes.add(
                        ConceptNotes(
                            it.images.map {
                                // The asset type comes from the file extension: .jpg and .png give
                                // Image, .mp4 and .3gp give Video, and anything else also gives
                                // Image. The check is case-sensitive, so .JPG falls to the
                                // default.
                                Asset(
                                    it.id,
                                    it.url,
                                    if (it.url.endsWith(".jpg") || it.url.endsWith(".png")) AssetType.Image else if (it.url.endsWith(
                                            ".mp4"
                                        ) || it.url.endsWith(".3gp")
                                    ) AssetType.Video else AssetType.Image
                                )
                            },
                            it.title,
                            it.id
                        )
                    )
                }

                // Any format other than mcq or fill_blanks, including null, is treated as MCQ.
                item.type == "question" -> item.question?.let { question ->
                    val questionFormat = when (question.format) {
                        "mcq" -> QuestionFormat.MCQ
                        "fill_blanks" -> QuestionFormat.FIB
                        else -> QuestionFormat.MCQ
                    }
                    // The Fib parse is attempted for every question whatever its format, so an MCQ
                    // item can also carry a Fib object when its other data parses.
                    val fib = try {
                        gson.fromJson(JSONObject(question.other as Map<*, *>).toString(), Fib::class.java)
                    } catch (_: Exception) {
                        null
                    }
                    val text = question.text
                    // Only MCQ questions get an Mcq object. A fill-blank question keeps mcq null
                    // and relies on fib.
                    val mcq = if (questionFormat == QuestionFormat.MCQ) {
                        val options = try {
                            // The cast only checks that options is a List, because element types
                            // are erased. It fails for null or non-list values, and then no Mcq is
                            // built.
                            question.options as List<String>
                        } catch (_: Exception) {
                            null
                        }
                        options?.let {
                            Mcq(
                                correctOption = question.correct_option,
                                options = it
                            )
                        }
                    } else {
                        null
                    }
                    val interactiveSetQuestion = InteractiveSetQuestion(
                        id = question.id,
                        chapterId = -1,
                        topic = "",
                        text = text,
                        null,
                        format = questionFormat,
                        mcq = mcq,
                        fib = fib
                    )
                    questionList.add(interactiveSetQuestion)
                }

                // Re-order questions reuse Mcq: options hold the items, correctOrder holds the
                // expected sequence, and correctOption is fixed at 0.
                item.type == "re_order" -> item.re_order_question?.let { question ->
                    val questionFormat = QuestionFormat.RE_ORDER
                    val fib = try {
                        gson.fromJson(JSONObject(question.other as Map<*, *>).toString(), Fib::class.java)
                    } catch (_: Exception) {
                        null
                    }
                    val text = question.text
                    val mcq = if (questionFormat == QuestionFormat.RE_ORDER) {
                        val options = try {
                            question.options as List<String>
                        } catch (_: Exception) {
                            null
                        }
                        // A missing or non-list correct_order becomes null. The Mcq is still built
                        // as long as options were read.
                        val correctOrder = try {
                            question.correct_order as List<String>
                        } catch (_: Exception) {
                            null
                        }
                        options?.let {
                            Mcq(
                                correctOption = 0,
                                options = it,
                                correctOrder = correctOrder
                            )
                        }
                    } else {
                        null
                    }
                    val interactiveSetQuestion = InteractiveSetQuestion(
                        id = question.id,
                        chapterId = -1,
                        topic = "",
                        text = text,
                        null,
                        format = questionFormat,
                        mcq = mcq,
                        fib = fib
                    )
                    questionList.add(interactiveSetQuestion)
                }

                // Each sub-question becomes its own question. size is the total count used in the
                // "Q.(i out of n)" label.
                item.type == "case_study" -> item.case_study?.let { case_study ->
                    case_study.sub_question.size.let { size ->
                        case_study.sub_question.forEachIndexed { index, sub_question ->
                            sub_question?.content?.question.let { question ->
                                val questionFormat = when (question?.format) {
                                    "mcq" -> QuestionFormat.MCQ
                                    "fill_blanks" -> QuestionFormat.FIB
                                    else -> QuestionFormat.MCQ
                                }
                                // The label glues "Case Study" directly onto the case text. For
                                // the second of three sub-questions it reads "Case Study" + text +
                                // "\n\nQ.(2 out of 3)\n\n" + question text, where each \n is a
                                // literal backslash followed by n, because the source escapes the
                                // backslash.
                                val text = "Case Study" + case_study.text + "\\n\\nQ.(${index + 1} out of $size)\\n\\n" + question?.text
                                // question may be null here. The cast then throws and fib becomes
                                // null.
                                val fib = try {
                                    gson.fromJson(JSONObject(question?.other as Map<*, *>).toString(), Fib::class.java)
                                } catch (_: Exception) {
                                    null
                                }
                                // Sub-questions go through the same mcq/fill_blanks split. A
                                // missing correct option becomes -1 instead of failing.
                                val mcq = if (questionFormat == QuestionFormat.MCQ) {
                                    val options = try {
                                        question?.options as List<String>
                                    } catch (_: Exception) {
                                        null
                                    }
                                    options?.let {
                                        Mcq(
                                            options = it,
                                            correctOption = question?.correct_option ?: -1
                                        )
                                    }
                                } else {
                                    null
                                }
                                // A missing sub-question id becomes -1, and isCaseStudy = true
                                // flags these generated items.
                                val interactiveSetQuestion = InteractiveSetQuestion(
                                    id = question?.id ?: -1,
                                    chapterId = -1,
                                    topic = "",
                                    text = text,
                                    null,
                                    format = questionFormat,
                                    mcq = mcq,
                                    fib = fib,
                                    isCaseStudy = true
                                )
                                questionList.add(interactiveSetQuestion)
                            }
                        }
                    }
                }
            }
        }

        // first() throws on an empty sets list. That is caught and leads to order 0 below.
        val firstSet = try {
            interactiveSet.sets.first()
        } catch (_: Exception) {
            null
        }

        // The description comes from getInteractiveSetsDescription with the concept count, a fixed
        // quiz count of 1 and the raw description. isRevisionQuiz uses a substring test on type,
        // while setType needs an exact match. A type such as "revision_x" therefore counts as
        // revision for the description but as Understanding for setType.
        return InteractiveSet(
            id = interactiveSet.id,
            topicId = -1,
            chapterId = -1,
            title = interactiveSet.title,
            topic = "",
            chapter = "",
            description = InteractiveQuestionBankConstant.getInteractiveSetsDescription(
                concepts = conceptNotes.size,
                interactiveQuiz = 1,
                description = interactiveSet.description ?: "",
                isRevisionQuiz = interactiveSet.type.contains("revision")
            ),
            totalPlays = InteractiveQuestionBankConstant.getTotalPlays(interactiveSet.id, interactiveSet.attempts),
            difficulty = "",
            playTime = interactiveSet.duration,
            conceptNotes = conceptNotes,
            questions = questionList,
            order = firstSet?.order ?: 0,
            setType = when (interactiveSet.type) {
                "practice" -> SetType.Practice
                "understanding" -> SetType.Understanding
                "revision" -> SetType.Revision
                else -> SetType.Understanding
            },
            cover = interactiveSet.cover
        )
    }

    /**
     * Same content flattening as toCollectionInteractiveSets, but for a topic's question sets,
     * with the given chapter and topic attached. Sets are processed in ascending server order and
     * get priorities just above the topic's: with topic priority 23.4 they get 23.41, 23.42 and so
     * on, which places them after their topic in a sort by priority.
     */
    private fun toInteractiveSets(
        collections: List<QuestionSetsQuery.Question_set>,
        chapter: InteractiveQuizChapter,
        topic: InteractiveQuizTopic,
    ): List<InteractiveSet> {
        val interactiveSets = mutableListOf<InteractiveSet>()
        val gson = Gson()
        // Starts 0.01 above the topic priority. The step at the end of each loop pass adds another
        // 0.01 per set.
        var sortingIndex = topic.sortingInfo.priority + 0.01f

        // sortedBy is stable, so sets with equal order keep their server order and the priority
        // sequence follows that order.
        collections.sortedBy { it.order }.forEach { interactiveSetSummary ->
            val questionList = mutableListOf<InteractiveSetQuestion>()
            val conceptNotes = mutableListOf<ConceptNotes>()

            // Each set has its own question and concept lists, which are built fresh per
            // iteration.
            interactiveSetSummary.collection.content.forEach { item ->
                when {
                    item.type == "concept" -> item.concept?.let {
                        conceptNotes.add(
                            ConceptNotes(
                                it.images.map {
                                    Asset(
                                        it.id,
                                        it.url,
                                        if (it.url.endsWith(".jpg") || it.url.endsWith(".png")) AssetType.Image else if (it.url.endsWith(
                                                ".mp4"
                                            ) || it.url.endsWith(".3gp")
                                        ) AssetType.Video else AssetType.Image
                                    )
                                },
                                it.title,
                                it.id
                            )
                        )
                    }

                    // Plain questions carry the chapter id and topic title. Case-study
                    // sub-questions below use -1 and an empty topic instead.
                    item.type == "question" -> item.question?.let {
                        val questionFormat = when (it.format) {
                            "mcq" -> QuestionFormat.MCQ
                            "fill_blanks" -> QuestionFormat.FIB
                            else -> QuestionFormat.MCQ
                        }
                        // Like the single-collection mapper, the Fib parse runs whatever the
                        // format.
                        val fib = try {
                            gson.fromJson(JSONObject(it.other as Map<*, *>).toString(), Fib::class.java)
                        } catch (_: Exception) {
                            null
                        }
                        val text = it.text
                        val mcq = if (questionFormat == QuestionFormat.MCQ) {
                            val options = try {
                                // Erased-generic cast: it fails only for null or non-list options,
                                // and then mcq stays null.
                                it.options as List<String>
                            } catch (_: Exception) {
                                null
                            }

                            // The outer it is still the question, so correct_option is read from
                            // it while op holds the options.
                            options?.let { op ->
                                Mcq(
                                    correctOption = it.correct_option,
                                    options = op
                                )
                            }
                        } else {
                            null
                        }

                        val interactiveSetQuestion = InteractiveSetQuestion(
                            id = it.id,
                            chapterId = chapter.id,
                            topic = topic.title,
                            text = text,
                            null,
                            format = questionFormat,
                            mcq = mcq,
                            fib = fib
                        )
                        questionList.add(interactiveSetQuestion)
                    }

                    // Re-order items reuse Mcq with correctOption 0, the options as items and
                    // correctOrder as the expected sequence, as in the other mapper.
                    item.type == "re_order" -> item.re_order_question?.let { question ->
                        val questionFormat = QuestionFormat.RE_ORDER
                        val fib = try {
                            gson.fromJson(JSONObject(question.other as Map<*, *>).toString(), Fib::class.java)
                        } catch (_: Exception) {
                            null
                        }
                        val text = question.text
                        val mcq = if (questionFormat == QuestionFormat.RE_ORDER) {
                            val options = try {
                                question.options as List<String>
                            } catch (_: Exception) {
                                null
                            }
                            // A missing or malformed correct_order becomes null without dropping
                            // the question.
                            val correctOrder = try {
                                question.correct_order as List<String>
                            } catch (_: Exception) {
                                null
                            }
                            options?.let {
                                Mcq(
                                    correctOption = 0,
                                    options = it,
                                    correctOrder = correctOrder
                                )
                            }
                        } else {
                            null
                        }


                        val interactiveSetQuestion = InteractiveSetQuestion(
                            id = question.id,
                            chapterId = chapter.id,
                            topic = topic.title,
                            text = text,
                            null,
                            format = questionFormat,
                            mcq = mcq,
                            fib = fib
                        )
                        questionList.add(interactiveSetQuestion)
                    }


                    // Case studies expand into numbered sub-questions with the same label format
                    // as above.
                    item.type == "case_study" -> item.case_study?.let { case_study ->
                        case_study.sub_question.size.let { size ->
                            case_study.sub_question.forEachIndexed { index, sub_question ->
                                sub_question.content.question.let { question ->
                                    val questionFormat = when (question?.format) {
                                        "mcq" -> QuestionFormat.MCQ
                                        "fill_blanks" -> QuestionFormat.FIB
                                        else -> QuestionFormat.MCQ
                                    }
                                    // Same literal backslash-n label. The index is 1-based, so the
                                    // first of two sub-questions reads "Q.(1 out of 2)".
                                    val text = "Case Study" + case_study.text + "\\n\\nQ.(${index + 1} out of $size)\\n\\n" + question?.text
                                    val fib = try {
                                        gson.fromJson(JSONObject(question?.other as Map<*, *>).toString(), Fib::class.java)
                                    } catch (_: Exception) {
                                        null
                                    }
                                    // Non-MCQ sub-questions get no Mcq. MCQ ones default the
                                    // correct option to -1 when it is absent.
                                    val mcq = if (questionFormat == QuestionFormat.MCQ) {
                                        val options = try {
                                            question?.options as List<String>
                                        } catch (_: Exception) {
                                            null
                                        }
                                        options?.let {
                                            Mcq(
                                                options = it,
                                                correctOption = question?.correct_option ?: -1
                                            )
                                        }
                                    } else {
                                        null
                                    }
                                    // Sub-questions keep chapterId -1 and an empty topic, even
                                    // though the chapter and topic are known in this mapper.
                                    val interactiveSetQuestion = InteractiveSetQuestion(
                                        id = question?.id ?: -1,
                                        chapterId = -1,
                                        topic = "",
                                        text = text,
                                        null,
                                        format = questionFormat,
                                        mcq = mcq,
                                        fib = fib,
                                        isCaseStudy = true
                                    )
                                    questionList.add(interactiveSetQuestion)
                                }
                            }
                        }
                    }
                }
            }

            // id is the collection id, not the question-set row id. topicId comes from group_id
            // and chapterId stays -1, while the full chapter and topic models are attached.
            interactiveSets.add(
                InteractiveSet(
                    id = interactiveSetSummary.collection_id,
                    topicId = interactiveSetSummary.group_id,
                    chapterId = -1,
                    title = interactiveSetSummary.collection.title,
                    topic = interactiveSetSummary.collection.topic ?: "",
                    chapter = interactiveSetSummary.collection.chapter ?: "",
                    description = InteractiveQuestionBankConstant.getInteractiveSetsDescription(
                        concepts = conceptNotes.size,
                        interactiveQuiz = 1,
                        description = interactiveSetSummary.collection.description ?: "",
                        isRevisionQuiz = interactiveSetSummary.collection.type.contains("revision")
                    ),
                    totalPlays = InteractiveQuestionBankConstant.getTotalPlays(
                        id = interactiveSetSummary.collection_id,
                        totalPlays = interactiveSetSummary.collection.attempts
                    ),
                    difficulty = "",
                    playTime = interactiveSetSummary.collection.duration,
                    conceptNotes = conceptNotes,
                    questions = questionList,
                    order = interactiveSetSummary.order,
                    setType = when (interactiveSetSummary.collection.type) {
                        "practice" -> SetType.Practice
                        "understanding" -> SetType.Understanding
                        "revision" -> SetType.Revision
                        else -> SetType.Understanding
                    },
                    sortingInfo = SortingInfo(sortingIndex),
                    chapterData = chapter,
                    topicModel = topic,
                    cover = interactiveSetSummary.collection.cover
                )
            )

            // Advances the priority after each set, so the next set sorts 0.01 later.
            sortingIndex += 0.01f
        }

        // The list keeps the sorted set order, and each priority increases along it.
        return interactiveSets
    }

    // get questions using Pdf content
    fun generateHomeworkToPdf(body: PdfQuestionsRequestBody): Flow<Resource<PdfQuestionResponseBody>> =
        flow {
            // Only the success check differs from the other flows: it looks at the response body,
            // not the HTTP status.
            try {
                emit(Resource(Status.LOADING, null, null))
                // This is the suspend form of the endpoint that generateQuestionsToPdf calls
                // through LiveData.
                val response = networkService.generateQuestionsToPDFSuspend(getToken(), body)
                // Success is decided by the presence of response.data, not by the HTTP status. A
                // reply without data becomes an error.
                if (response.data != null)
                    // The whole response body, not just its data field, is the success payload.
                    emit(Resource(Status.SUCCESS, response, null))
                else
                    emit(
                        Resource(
                            Status.ERROR,
                            null,
                            NetworkError(
                                message = response.error?.message ?: "Something Went Wrong"
                            )
                        )
                    )
            } catch (exception: Exception) {
                // Any exception, including HTTP and JSON parsing errors, lands here and is
                // reported with its localized message.
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(
                            message = exception.localizedMessage ?: "Something Went Wrong"
                        )
                    )
                )
            }
        }


    /**
     * A NetworkBoundResource whose shouldFetch is always true. The Room query for this teacher
     * backs the LiveData, and every call also refetches from the network and saves the result
     * through UserManager. Saved rows reach observers through the Room LiveData returned by
     * loadFromDb.
     */
    fun getAllClassrooms(teacherId: String): LiveData<Resource<TeacherAndClassroomMapper>> {
        return object :
            NetworkBoundResource<TeacherAndClassroomMapper, ClassroomResponse>(appExecutors) {
            /**
             * Only data.classrooms is persisted. Other fields of the response are not stored.
             */
            override fun saveCallResult(item: ClassroomResponse) {
                val classrooms = item.data.classrooms
                UserManager.saveClassroom(classrooms, userDao)
            }

            /**
             * Returning true ignores the cached value, so the network is hit on every call, even
             * when Room already has rows.
             */
            override fun shouldFetch(data: TeacherAndClassroomMapper?): Boolean {
                return true
            }

            /**
             * Filters by teacherId, so the saved classrooms appear here only if UserManager stores
             * them under the same teacher.
             */
            override fun loadFromDb(): LiveData<TeacherAndClassroomMapper> {
                return userDao.getAllClassroom(teacherId)
            }

            /**
             * The token and teacher id are passed by name, so reordering the service's parameters
             * would not silently swap them.
             */
            override fun createCall() = networkService
                .getAllTeacherClassrooms(
                    authHeader = getToken(),
                    teacherId = teacherId
                )
        }.asLiveData()
    }

    /**
     * Same endpoint without Room: the raw response goes straight to the observer.
     * saveClassroomToRoomDatabase can persist it separately.
     */
    fun getTeacherClassroomFromAPIV2(teacherId: String): LiveData<Resource<ClassroomResponse>> {
        return object :
            NetworkResource<ClassroomResponse>() {

            override fun createCall() = networkService
                .getAllTeacherClassrooms(
                    authHeader = getToken(),
                    teacherId = teacherId
                )
        }.asLiveData()
    }

    /**
     * Runs on the disk executor, so this returns before the write happens and gives callers no
     * completion signal.
     */
    fun saveClassroomToRoomDatabase(classrooms: List<Classroom>) {
        appExecutors.diskIO().execute {
            UserManager.saveClassroom(classrooms, userDao)
        }
    }

    /**
     * The update runs on the disk executor. The caller continues before it finishes.
     */
    fun updateTeacherEmailId(email: String, teacherId: String) {
        appExecutors.diskIO().execute {
            UserManager.updateTeacherEmailId(email, teacherId, userDao)
        }
    }


    /**
     * All three values go to UserManager together on the disk executor. Nothing is returned.
     */
    fun updateTeacherLocationIds(
        locationIds: List<String>,
        locationDetail: Boolean,
        teacherId: String
    ) {
        appExecutors.diskIO().execute {
            UserManager.updateTeacherLocationIds(
                locationIds,
                locationDetail,
                teacherId,
                userDao
            )
        }
    }

    /**
     * Sets a user property through the event manager, with no network or Room access.
     */
    fun setMixpanelUserProperty(property: String, value: String) {
        eventManager.setUserProperty(
            property,
            value
        )
    }

    /**
     * No-argument DAO overload. The next one passes a teacher id.
     */
    fun getTeacherAndClassroomFromRoomDB() = userDao.getAllClassroom()

    /**
     * Same DAO call that getAllClassrooms uses in loadFromDb.
     */
    fun getTeacherAndClassroomFromRoomDB(teacherId: String) = userDao.getAllClassroom(teacherId)

    // Mark submission as viewed

    fun markSubmissionsAsCorrected(
        body: MarkAsViewedRequestBody
    ): LiveData<Resource<MarkSubmissionViewedResponseBody>> {
        // The body goes to the service's markSubmissionsAsViewed together with the token, as
        // LiveData.
        return object : NetworkResource<MarkSubmissionViewedResponseBody>() {
            override fun createCall(): LiveData<Resource<MarkSubmissionViewedResponseBody>> {
                return networkService.markSubmissionsAsViewed(getToken(), body)
            }
        }.asLiveData()
    }

    // calling Update Teacher classroom api
    fun updateTeacherClassroom(body: UpdateTeacherClassroomRequestBody): Flow<Resource<List<Classroom>>> =
        flow {
            // An empty or null classrooms list counts as an error even when the request itself
            // succeeded. Only IOException and HttpException are caught, and no token argument is
            // passed.
            try {
                emit(Resource(Status.LOADING, null, null))
                // Suspends until the service replies. A non-HTTP, non-IO exception escapes to the
                // collector.
                val response = networkService.updateTeacherClassroom(body)
                if (response.classrooms?.isNotEmpty() == true) {
                    emit(Resource(Status.SUCCESS, response.classrooms, null))
                } else {
                    emit(Resource(Status.ERROR, null, NetworkError(message = "Something went wrong.")))
                }
            } catch (e: IOException) {
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(
                            message = e.localizedMessage ?: "Something went wrong."
                        )
                    )
                )
            } catch (e: HttpException) {
                // Unlike the IO branch, an HTTP failure keeps its status code.
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(
                            message = e.localizedMessage ?: "Something went wrong.",
                            statusCode = e.code()
                        )
                    )
                )
            }
        }

// Flow-producing functions that fetch question-bank books, emit loading,
// success and error states, and save the results on the IO dispatcher.
    fun getBooks(
        homeworkType: String,
        subject: String,
        className: String,
        teacherId: String,
        includeWorksheet: Boolean,
    ): Flow<Resource<QuestionBankData>> = flow {

        // SUCCESS is emitted before the Room insert, so the collector gets the data before the
        // write starts. The insert runs through withContext(Dispatchers.IO) and suspends the flow
        // until it is done. An exception from the insert that is not HTTP or IO reaches the
        // collector.
        try {
            emit(Resource(Status.LOADING, null, null))
            // Positional arguments: a true flag, the filters, includeWorksheet, and 215, the same
            // constant the other requests pass as buildNumber.
            val data = networkService.getBooks(true, homeworkType, subject, className, teacherId, includeWorksheet, 215)
                .toQuestionBank()
            emit(Resource(Status.SUCCESS, data, null))
            // Passes this@OldRepository because inside withContext the plain this is the coroutine
            // scope.
            withContext(Dispatchers.IO) {
                insertBooks(
                    body = data,
                    repo = this@OldRepository
                )
            }
        } catch (httpException: HttpException) {
            // HTTP failures keep only the message. No status code is attached.
            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(
                        message = httpException.localizedMessage ?: "Something Went Wrong."
                    )
                )
            )
        } catch (ioException: IOException) {
            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(
                        message = ioException.localizedMessage ?: "Something Went Wrong."
                    )
                )
            )
        }
    }


    fun getBookMappedWithChapter(
        isTeacherQuestionBank: Boolean,
        bookId: String,
        homeworkType: String,
        teacherId: String,
    ): Flow<Resource<QuestionBankData>> = flow {
        // Same emit-then-persist order as getBooks, but the chapter-mapped data is written through
        // insertMappedBooks.
        try {
            emit(Resource(Status.LOADING, null, null))
            // isTeacherQuestionBank and the ids are passed positionally, followed by the same 215
            // constant.
            val data =
                networkService.getBookWithChaptersMapped(
                    isTeacherQuestionBank, bookId, homeworkType, teacherId, 215
                ).toQuestionBank()
            emit(Resource(Status.SUCCESS, data, null))
            withContext(Dispatchers.IO) {
                insertMappedBooks(
                    body = data,
                    repo = this@OldRepository
                )
            }
        } catch (httpException: HttpException) {
            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(
                        message = httpException.localizedMessage ?: "Something Went Wrong."
                    )
                )
            )
        } catch (ioException: IOException) {
            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(
                        message = ioException.localizedMessage ?: "Something Went Wrong."
                    )
                )
            )
        }
    }

/*
 * Document and worksheet loading flows: each calls the network service and
 * emits loading, success and error states.
 */
    fun getDocuments(
        tabId: String,
        subject: String,
        className: String,
        childType: String,
        childId: String
    ): Flow<Resource<DocumentsResponse>> =
        flow {
            // Builds the request, sends it with the token and maps the reply. HTTP errors keep
            // their status code; IO errors do not.
            try {
                emit(Resource(Status.LOADING, data = null, networkError = null))

                // Positional fields: tab, subject, class, child type, child id, then 215 and the
                // platform "android".
                val documentsDataRequest = DocumentsDataRequest(
                    tabId,
                    subject,
                    className,
                    childType,
                    childId,
                    215,
                    "android"
                )
                val createDocumentsRequest = CreateDocumentsRequest(documentsDataRequest)
                // Parameters are named, so the token cannot be confused with the request body.
                val documentsResponse = networkService.getDocuments(
                    createDocumentsRequest = createDocumentsRequest,
                    authHeader = this@OldRepository.getToken()
                )

                // Maps the raw service response into the app's documents model before emitting.
                val documentsRes = documentsResponse.toDocumentsResponseDTO()
                emit(Resource(Status.SUCCESS, data = documentsRes, networkError = null))
            } catch (e: HttpException) {
                val msg = e.localizedMessage ?: "Something Went Wrong."
                val error = NetworkError(statusCode = e.code(), message = msg)
                emit(Resource(Status.ERROR, data = null, networkError = error))
            } catch (e: IOException) {
                val msg = e.localizedMessage ?: "Something Went Wrong."
                val error = NetworkError(message = msg)
                emit(Resource(Status.ERROR, data = null, networkError = error))
            }
        }

    /**
     * Builds the same request as getDocuments but sends it to the worksheets endpoint. The reply
     * maps through the same documents converter.
     */
    fun getWorksheets(
        tabId: String,
        subject: String,
        className: String,
        childType: String,
        childId: String
    ): Flow<Resource<DocumentsResponse>> =
        flow {
            try {
                emit(Resource(Status.LOADING, data = null, networkError = null))

                val documentsDataRequest = DocumentsDataRequest(
                    tabId,
                    subject,
                    className,
                    childType,
                    childId,
                    215,
                    "android"
                )
                val createDocumentsRequest = CreateDocumentsRequest(documentsDataRequest)
                val documentsResponse = networkService.getWorksheets(
                    createWorksheetsRequest = createDocumentsRequest,
                    authHeader = this@OldRepository.getToken()
                )

                val documentsRes = documentsResponse.toDocumentsResponseDTO()
                emit(Resource(Status.SUCCESS, data = documentsRes, networkError = null))
            } catch (e: HttpException) {
                val msg = e.localizedMessage ?: "Something Went Wrong."
                val error = NetworkError(statusCode = e.code(), message = msg)
                emit(Resource(Status.ERROR, data = null, networkError = error))
            } catch (e: IOException) {
                val msg = e.localizedMessage ?: "Something Went Wrong."
                val error = NetworkError(message = msg)
                emit(Resource(Status.ERROR, data = null, networkError = error))
            }
        }

    fun getWorksheetHomework(
        homeworkId: String,
    ): Flow<Resource<WorksheetHomeworkResponse?>> = flow {
        // LOADING is emitted outside the try here, unlike the document flows.
        emit(Resource(Status.LOADING, null, null))
        try {
            // The request is nested as request and data objects carrying the homework id, the 215
            // build value and the "android" platform.
            val response = networkService.getWorksheetHomework(
                worksheetHomeworkRequest = WorksheetHomeworkRequest(
                    data = WorksheetHomeworkDataRequest(
                        homeworkId = homeworkId,
                        buildNumber = 215,
                        platform = "android"
                    )
                ),
                authHeader = getToken()
            ).run {
                // run scopes the mapping to the service response, whose DTO becomes the emitted
                // data.
                toWorksheetHomeworkResponseDTO()
            }
            emit(Resource(Status.SUCCESS, response, null))
        } catch (e: HttpException) {
            // Positional NetworkError: false, then the HTTP code, then the message. The IO branch
            // below uses code 0.
            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(false, e.code(), e.localizedMessage ?: "Something Went Wrong.")
                )
            )
        } catch (e: IOException) {
            emit(Resource(Status.ERROR, null, NetworkError(false, 0, e.localizedMessage ?: "Something Went Wrong.")))
        }
    }

    /**
     * Wraps the ids in the request body. Errors are mapped as in getWorksheetHomework, with code 0
     * for IO failures.
     */
    fun markSubmissionsAsViewedViaFlow(
        ids: List<String>
    ): Flow<Resource<MarkSubmissionViewedResponseBody?>> = flow {
        emit(Resource(Status.LOADING, null, null))
        try {
            val response = networkService.markSubmissionsAsViewedViaFlow(
                body = MarkAsViewedRequestBody(
                    data = MarkAsViewedData(ids)
                ),
                authHeader = getToken()
            )
            // The response is emitted as is, with no mapping, and may be null according to the
            // declared type.
            emit(Resource(Status.SUCCESS, response, null))
        } catch (e: HttpException) {
            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(false, e.code(), e.localizedMessage ?: "Something Went Wrong.")
                )
            )
        } catch (e: IOException) {
            emit(Resource(Status.ERROR, null, NetworkError(false, 0, e.localizedMessage ?: "Something Went Wrong.")))
        }
    }

    fun getDocument(documentId: String): Flow<Resource<DocumentResponse>> =
        flow {

            try {

                // Unlike its neighbours, the request has no platform field, only the document id
                // and build value.
                emit(Resource(Status.LOADING, null, null))

                val dataRequest = DocumentDataRequest(
                    documentId = documentId,
                    buildNumber = 215
                )
                val request = DocumentRequest(data = dataRequest)

                val response = networkService.getDocument(
                    request,
                    getToken()
                )

                // The mapping to the local document model happens inside the try, so a mapping
                // error that is not HTTP or IO escapes.
                emit(Resource(Status.SUCCESS, response.toDocumentResponseDTO(), null))

            } catch (e: HttpException) {

                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(
                            message = e.localizedMessage ?: "Something Went Wrong.",
                            statusCode = e.code()
                        )
                    )
                )

            } catch (e: IOException) {

                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(
                            message = e.localizedMessage ?: "Something Went Wrong."
                        )
                    )
                )

            }
        }

    fun sendWorksheetReportEmail(
        homeworkId: String,
        type: String,
        email: String,
    ): Flow<Resource<Boolean>> = flow {

        try {
            // Success only means the call returned without throwing. The response is not read.
            emit(Resource(Status.LOADING, null, null))

            val dataRequest = SendWorksheetReportEmailDataRequest(
                homeworkId = homeworkId,
                type = type,
                email = email,
                buildNumber = 215,
                platform = "android"
            )
            val sendWorksheetReportEmailRequest = SendWorksheetReportEmailRequest(
                data = dataRequest
            )



            // The result is not stored. Any reply the converter accepts counts as sent.
            networkService.sendWorksheetReportEmail(
                sendWorksheetReportEmailRequest, getToken()
            )
            emit(Resource(Status.SUCCESS, true, null))
        } catch (e: Exception) {
            // An empty/non-JSON body from the server still means the email was sent
            if (e.message == "Use JsonReader.setLenient(true) to accept malformed JSON at line 1 column 1 path $")
                emit(Resource(Status.SUCCESS, true))
            else {
                // Every other exception, not just HTTP or IO, is printed and becomes a bare ERROR.
                e.printStackTrace()
                emit(Resource(Status.ERROR))
            }
        }
    }

    fun getWorksheetTeacherSubmission(
        homeworkId: String,
    ): Flow<Resource<List<WorksheetTeacherSubmissionResponse>>> = flow {

        try {
            // The request carries the homework id, the 215 build value and "android", wrapped in
            // WorksheetTeacherSubmission.
            emit(Resource(Status.LOADING, null, null))

            val dataRequest = WorksheetTeacherSubmissionDataRequest(
                homeworkId = homeworkId,
                buildNumber = 215,
                platform = "android"
            )
            val worksheetTeacherSubmission = WorksheetTeacherSubmission(
                data = dataRequest
            )



            val response = networkService.getWorksheetTeacherSubmission(
                worksheetTeacherSubmission, getToken()
            )
            // The DTO is mapped to the submission list before emitting. HTTP errors below keep
            // their code.
            val responseData = response.toWorksheetTeacherSubmissionResponseDTO()
            emit(Resource(Status.SUCCESS, responseData, null))
        } catch (e: HttpException) {

            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(
                        message = e.localizedMessage ?: "Something Went Wrong.",
                        statusCode = e.code()
                    )
                )
            )

        } catch (e: IOException) {

            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(
                        message = e.localizedMessage ?: "Something Went Wrong."
                    )
                )
            )

        }
    }

    fun getWorksheet(
        worksheetId: String,
        versionId: String?,
        studentHomeworkId: String?
    ): Flow<Resource<WorksheetResponse>> = flow {
        emit(Resource(Status.LOADING, null, null))
        try {
            // versionId takes priority over studentHomeworkId. With neither, only the worksheet id
            // is sent. Example: versionId "v2" and studentHomeworkId "s1" give a request with
            // worksheetId and versionId only.
            val requestData = when {
                versionId != null -> WorksheetDataRequest(worksheetId = worksheetId, versionId = versionId)
                studentHomeworkId != null -> WorksheetDataRequest(worksheetId = worksheetId, studentHomeworkId = studentHomeworkId)
                else -> WorksheetDataRequest(worksheetId = worksheetId)
            }
            val request = WorksheetRequest(
                data = requestData
            )
            val token = getToken()
            // The token is read just before the call and passed positionally after the request.
            val response = networkService
                .getWorksheet(request,token)
                .toWorksheetResponseDTO()
            emit(Resource(Status.SUCCESS, response, null))
        } catch (e: HttpException) {
            emit(Resource(Status.ERROR, null, NetworkError(statusCode = e.code(), message = e.localizedMessage ?: "Something Went Wrong.")))
        } catch (e: IOException) {
            emit(Resource(Status.ERROR, null, NetworkError(message = e.localizedMessage ?: "Something Went Wrong.")))
        }
    }

    fun getWorksheetsViaClassSubject(
        className: String,
        subject: String,
    ): Flow<Resource<List<WorksheetBooksResponse>>> = flow {
        emit(Resource(Status.LOADING, null, null))
        try {
            // Class and subject are sent by name with the 215 build value and the "android"
            // platform.
            val request = WorksheetBooksRequest(
                WorksheetBooksDataRequest(className = className,
                    subject = subject,
                    buildNumber = 215
                    , platform =  "android")
            )
            val token = getToken()
            // Maps the reply into a list of worksheet books. An empty list is still SUCCESS.
            val response = networkService.getWorksheetsViaClassSubject(
                request, token
            ).toWorksheetBooksResponseDTO()
            emit(Resource(Status.SUCCESS, response, null))
        } catch (e: HttpException) {
            emit(Resource(Status.ERROR, null, NetworkError(statusCode = e.code(), message = e.localizedMessage ?: "Something Went Wrong.")))
        } catch (e: IOException) {
            emit(Resource(Status.ERROR, null, NetworkError(message = e.localizedMessage ?: "Something Went Wrong.")))
        }
    }

    fun getWorksheetTeacherLeaderboard(
        homeworkId: String,
    ): Flow<Resource<WorksheetTeacherLeaderboardResponse>> = flow {
        emit(Resource(Status.LOADING, null, null))
        try {
            // Only the homework id identifies the leaderboard. The token is sent separately.
            val request = WorksheetTeacherLeaderboardRequest(
                WorksheetTeacherLeaderboardDataRequest(homeworkId = homeworkId,
                    buildNumber = 215
                    , platform =  "android")
            )
            val token = getToken()
            val response = networkService.getWorksheetTeacherLeaderboard(
                request, token
            ).toWorksheetTeacherLeaderboardResponseDTO()
            emit(Resource(Status.SUCCESS, response, null))
        } catch (e: HttpException) {
            emit(Resource(Status.ERROR, null, NetworkError(statusCode = e.code(), message = e.localizedMessage ?: "Something Went Wrong.")))
        } catch (e: IOException) {
            emit(Resource(Status.ERROR, null, NetworkError(message = e.localizedMessage ?: "Something Went Wrong.")))
        }
    }

    fun getCollectionwithBookList( collectionId : String): Flow<Resource<CollectionData>> = flow {
        // Uses the Resource.loading, success and error helpers instead of the three-argument
        // constructor. No token argument is passed to the service.
        emit(Resource.loading())

        // This fixed message goes in the Resource's own message field. The NetworkError below
        // carries the exception's text when there is one.
        val errorMessage = "Something Went Wrong."

        try {
            // Collection Bank Details
            val collection = networkService.getCollectionwithBookList(collectionId)

            // Converts the collection DTO into the app's collection and book model before
            // emitting.
            val collectionData = collection.toCollectionBank()

            emit(Resource.success(collectionData))
        } catch (exception: HttpException) {
            emit(
                Resource.error(
                    errorMessage, NetworkError(message = exception.localizedMessage ?: errorMessage, statusCode = exception.code())
                )
            )
        } catch (exception: IOException) {
            emit(
                Resource.error(
                    errorMessage, NetworkError(message = exception.localizedMessage ?: errorMessage)
                )
            )
        }
    }

    fun getSubTopicQuestions(chapterId: String, subTopicName: String):
            Flow<Resource<Questions>> = flow {
        // Questions whose text or options fail the LaTeX check are dropped before emitting. HTTP
        // errors carry no status code here.
        val errorMessage = "Something Went Wrong."

        emit(Resource.loading())

        try {
            // Get subtopic questions from api
            val rawQuestions =
                networkService.getSubtopicQuestions(chapterId, subTopicName)

            // No marks-to-tags map is passed, so the conversion uses the default null map.
            val filteredList = getListOfQuestionsAfterValidation(rawQuestions.questions)

            val subtopicQuestions =
                Questions(
                    list = filteredList,
                )

            emit(Resource.success(subtopicQuestions))
            // Emit the question list as a success Resource
        } catch (exception: HttpException) {
            emit(
                Resource.error(
                    errorMessage, NetworkError(message = exception.localizedMessage ?: errorMessage)
                )
            )
        } catch (exception: IOException) {
            emit(
                Resource.error(
                    errorMessage, NetworkError(message = exception.localizedMessage ?: errorMessage)
                )
            )
        }
    }

	fun getHomeworkWithQuestionSource(
		sourceId: String,
		sourceType: String
	): Flow<Resource<HomeworkWithQuestionSourceData>> = flow {

		// The outcome is decided by the code field in the response body, not the HTTP status: 200
		// maps classroom, questions and homework, 400 is an error defaulting to "Bad Request", and
		// any other code is a generic error.
		try {

			emit(Resource(Status.LOADING, null, null))

			// The token is read once and passed by name with the source id and type.
			val token = getToken()

			val response = networkService.getHomeworkWithQuestionSource(
				authHeader = token, sourceId = sourceId, sourceType = sourceType
			)

			when (response.code) {

				200 -> {

					// All three parts must map for SUCCESS. An exception thrown by one of the
					// mappers is not caught here unless it is HTTP or IO.
					emit(
						Resource(
							Status.SUCCESS,
							HomeworkWithQuestionSourceData(
								classroom = response.data.source.classroom.toClassroom(),
								questions = response.data.source.questions.map { it.toQuestion() },
								homework = response.data.source.homework.toHomework()
							),
							null
						)
					)

				}

				// The body's status and error message are copied into NetworkError so callers can
				// show the server's reason.
				HttpURLConnection.HTTP_BAD_REQUEST -> {

					emit(
						Resource(
							Status.ERROR,
							null,
							NetworkError(
								status = response.status,
								statusCode = try {
									response.code
								} catch (e: Exception) {
									HttpURLConnection.HTTP_BAD_REQUEST
								},
								message = response.error.message ?: "Bad Request"
							)
						)
					)

				}

				else -> {

					emit(
						Resource(
							Status.ERROR,
							null,
							NetworkError(
								status = response.status,
								statusCode = try {
									response.code
								} catch (e: Exception) {
									HttpURLConnection.HTTP_BAD_REQUEST
								},
								message = response.error.message ?: "Something went wrong"
							)
						)
					)

				}

			}

		} catch (e: HttpException) {

			// A real HTTP failure only gets here when the call itself throws. Error codes inside
			// the body are handled by the when above.
			emit(
				Resource(
					Status.ERROR,
					null,
					NetworkError(
						message = e.localizedMessage ?: "Something Went Wrong."
					)
				)
			)

		} catch (e: IOException) {

			emit(
				Resource(
					Status.ERROR,
					null,
					NetworkError(
						message = e.localizedMessage ?: "Something Went Wrong."
					)
				)
			)

		}

	}

	fun getSubtopicQuestions(
		chapterId: String,
		subtopic: String
	): LiveData<Resource<GetSubTopicQuestionsResponseData>> {

		// LiveData counterpart of getSubTopicQuestions. It returns the raw response without the
		// LaTeX filtering and without a token argument.
		return object :
			NetworkResource<GetSubTopicQuestionsResponseData>() {

			override fun createCall(): LiveData<Resource<GetSubTopicQuestionsResponseData>> {

				return networkService.chapterSubTopicQuestions(
					chapterId = chapterId,
					subTopic = subtopic
				)

			}

		}.asLiveData()

	}

	fun getQuizCreationInfo(
		teacherId: String,
		buildNumber: Int,
		subject: String,
		className: String,
		homeworkType: String,
	): Flow<Resource<QuizCreationInfo>> = flow {

		// Success needs both code 200 in the body and non-null data. HTTP 404 gets "No question
		// found"; other HTTP codes get a generic retry message.
		try {

			emit(Resource(Status.LOADING, null, null))

			val token = getToken()

			// app is left at its default
			val response = networkService.getMarksDistributionBookData(

				teacherId = teacherId,
				buildNumber = buildNumber,
				subject = subject,
				className = className,
				homeworkType = homeworkType,
				authHeader = token
			)

			// The !! below is covered by the null check in this same condition.
			if (response.code == HttpURLConnection.HTTP_OK && response.data != null) {

				emit(
					Resource(
						Status.SUCCESS,
						response.data!!.toQuizCreationInfo(),
						null
					)
				)

			} else {

				emit(
					Resource(
						Status.ERROR,
						null,
						NetworkError(
							message = "Something went wrong.\nPlease try again later."
						)
					)
				)

			}

		} catch (e: HttpException) {
			// Only 404 gets a specific message. Every other status shares the retry text, and the
			// code is kept either way.
			val errorMessage = if (e.code() == HttpURLConnection.HTTP_NOT_FOUND) {
				"No question found"
			} else {
				"Something went wrong.\nPlease try again later."
			}
			emit(
				Resource(
					Status.ERROR,
					null,
					NetworkError(
						statusCode = e.code(),
						message = errorMessage
					)
				)
			)

		} catch (e: IOException) {

			// IO failures such as no connectivity keep the exception's own message.
			emit(
				Resource(
					Status.ERROR,
					null,
					NetworkError(
						message = e.localizedMessage ?: "Something Went Wrong."
					)
				)
			)

		}

	}

    fun getWorksheetCreationInfo(
        subject: String, className: String
    ): Flow<Resource<WorksheetCreationInfo>> {
        return flow {
            // A null chapterInfo is reported as 404 "No worksheet found" even though no HTTP error
            // happened.
            try {
                emit(Resource(Status.LOADING, null, null))
                // Subject and class go positionally in that order, with no token argument.
                val result =
                    networkService.getWorkSheetCreationInfo(subject, className)
                if (result.chapterInfo != null) {
                    val worksheetCreationInfo = result.toWorksheetCreationInfo()
                    emit(Resource(Status.SUCCESS, worksheetCreationInfo, null))
                } else {
                    emit(
                        Resource(Status.ERROR, null, NetworkError(statusCode = HttpURLConnection.HTTP_NOT_FOUND, message = "No worksheet found"))
                    )
                }
            } catch (e: HttpException) {
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(message = e.localizedMessage ?: "Something Went Wrong.")
                    )
                )
            } catch (e: IOException) {
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(message = e.localizedMessage ?: "Something Went Wrong.")
                    )
                )
            }

        }
    }

    /**
     * Maps each marks value to its first tag. Example: [{marks "2", tags ["short","sa"]}] gives
     * {"2": "short"}. Empty tags map to "", and a repeated marks key keeps the last entry. A null
     * list gives an empty map.
     */
    private fun getMarksToTagMappingForQuestions(marksToTags: List<MarksToTags>?): HashMap<String, String> {
        val hashMap = hashMapOf<String, String>()
        marksToTags?.forEach {
            hashMap[it.marks] = it.tags.firstOrNull() ?: ""
        }
        return hashMap
    }

    fun generateQuiz(
        requestBody: MarksDistributionQuestionRequest
    ): Flow<Resource<List<Question>>> {
        // The marks-to-tags map is built first, so each kept question is converted with the tag
        // for its marks.
        return flow {
            try {
                emit(Resource(Status.LOADING, null, null))
                val result =
                    networkService.generateQuiz(
                        requestBody, getToken()
                    )
                // distribution carries both the marks-to-tags list and the questions, so one
                // response supplies both inputs.
                val marksToTags = result.data.distribution.marksToTags
                val mapMarksToTags = getMarksToTagMappingForQuestions(marksToTags)
                val questions = getListOfQuestionsAfterValidation(
                    result.data.distribution.questions, mapMarksToTags
                )

                // toList() copies the filtered list into a read-only List for the emitted
                // Resource.
                emit(Resource(Status.SUCCESS, questions.toList(), null))
            } catch (e: HttpException) {
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(
                            statusCode = e.code(), message = e.localizedMessage ?: "Something Went Wrong."
                        )
                    )
                )
            } catch (e: IOException) {
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(message = e.localizedMessage ?: "Something Went Wrong.")
                    )
                )
            }
        }
    }

    /**
     * Keeps only questions whose text and options can be rendered, in their original order. A
     * subjective question needs valid text. An MCQ needs non-empty options, all valid. A case
     * study needs non-empty sub-questions, each with valid text, and MCQ sub-questions need
     * non-empty valid options. A question that is none of the three is dropped.
     */
    private fun getListOfQuestionsAfterValidation(
        questionsDto: List<QuestionDTO>,
        mapMarksToTags: HashMap<String, String>? = null
    ): List<Question> {
        val questions: MutableList<Question> = mutableListOf()
        questionsDto.forEach {
            // The question's own text is checked first. If it fails, the item is dropped without
            // looking at its type.
            if (checkTextCanBeRendered(it.text)) {
                if (it.isSubjective()) {
                    val question = it.toQuestion(mapMarksToTags)
                    questions.add(question)
                } else if (it.isMCQ()) {
                    // Null or empty options drop an MCQ before the per-option check runs.
                    if (!it.options.isNullOrEmpty()) {
                        if (isOptionAreValid(it.options)) {
                            val question = it.toQuestion(mapMarksToTags)
                            questions.add(question)
                        }
                    }
                } else if (it.isCaseStudy()) {
                    if (!it.subQuestions.isNullOrEmpty()) {
                        var valid = true
                        // any() is used for early exit: returning true stops at the first invalid
                        // sub-question. The verdict is kept in valid, and the result of any() is
                        // not used.
                        it.subQuestions.any { subQuestion ->
                            if (checkTextCanBeRendered(subQuestion.questionText)) {
                                if (subQuestion.isMCQ()) {
                                    if (subQuestion.options.isNullOrEmpty()) {
                                        valid = false
                                        return@any true // Break the loop
                                    } else {
                                        if (isOptionAreValid(subQuestion.options)) {
                                            return@any false // Continue the loop
                                        } else {
                                            valid = false
                                            return@any true // Break the loop
                                        }
                                    }
                                } else {
                                    // Non-MCQ sub-questions only need valid text, which was
                                    // already checked above.
                                    return@any false // Continue the loop
                                }
                            } else {
                                valid = false
                                return@any true // Break the loop
                            }
                        }
                        // Reached only when every sub-question passed. A single bad one drops the
                        // whole case study.
                        if (valid) {
                            val question = it.toQuestion(mapMarksToTags)
                            questions.add(question)
                        }
                    }
                }
            }
        }

        return questions
    }

    /**
     * Text without LaTeX is always renderable. Text with LaTeX passes only if validateLatex
     * accepts it.
     */
    private fun checkTextCanBeRendered(text: String): Boolean {
        return if (QuestionBankConstants.isContainsLatex(text)) {
            QuestionBankConstants.validateLatex(text)
        } else true
    }

    /**
     * Stops at the first bad option. An empty list counts as valid, which is why callers check for
     * emptiness first.
     */
    private fun isOptionAreValid(options: List<String>): Boolean {
        options.forEach {
            val valid = checkTextCanBeRendered(it)
            if (!valid) return false
        }
        return true
    }

    fun generateWorksheet(requestBody: MarksDistributionQuestionRequestData): Flow<Resource<List<Question>>> =
        flow {
            try {
                emit(Resource(Status.LOADING, null, null))
                // No token argument. The reply's questions are filtered without a marks-to-tags
                // map.
                val differentLevelQuestionsForAllTopics = networkService.generateWorksheet(requestBody)
                // Inside apply, questions is the response's own field.
                differentLevelQuestionsForAllTopics.apply {
                    emit(Resource(Status.SUCCESS, getListOfQuestionsAfterValidation(questions), null))
                }
            }  catch (httpException: HttpException) {
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(
                            message = httpException.localizedMessage ?: "Something Went Wrong."
                        )
                    )
                )
            }catch (exception: IOException) {
                emit(
                    Resource(
                        Status.ERROR,
                        null,
                        NetworkError(
                            message = exception.localizedMessage ?: "Something Went Wrong."
                        )
                    )
                )
            }
        }

    /**
     * Delegates to getRCResponse with a fixed key and target class. The key and class are the only
     * things that differ between these remote-config getters.
     */
    fun getDuration(context: Context): MutableLiveData<Resource<QuizConfigRcData>> =
        remoteConfigHelper.getRCResponse(
            rcName = "android_quiz_durations_v1", context = context, classData = QuizConfigRcData::class.java
        )

    /**
     * Parses the classroom details screen config into ClassroomDetailsConfigRCData.
     */
    fun getClassroomDetailsScreenRC(context: Context): MutableLiveData<Resource<ClassroomDetailsConfigRCData>> =
        remoteConfigHelper.getRCResponse(
            rcName = "android_classroom_details_screen_config_v1", context = context, classData = ClassroomDetailsConfigRCData::class.java
        )

    /**
     * Same helper, reading the homework instructions key into its response class.
     */
    fun getHomeworkInstruction(context: Context): MutableLiveData<Resource<HomeworkInstructionRCResponse>> =
        remoteConfigHelper.getRCResponse(
            rcName = "android_homework_instructions_v1", context = context, classData = HomeworkInstructionRCResponse::class.java
        )

    /**
     * Reads the homework PDF generation config key into GenerateHomeworkPdfData.
     */
    fun getGenerateHomeworkPDFRC(context: Context): MutableLiveData<Resource<GenerateHomeworkPdfData>> =
        remoteConfigHelper.getRCResponse(
            rcName = "android_generate_homework_pdf_v1", context = context, classData = GenerateHomeworkPdfData::class.java
        )

    /**
     * The return type is inferred from the helper, the same MutableLiveData of Resource as the
     * typed getters.
     */
    fun getReferralRC(context: Context) =
        remoteConfigHelper.getRCResponse(
            rcName = "android_referral_config_v1", context = context, classData = ReferralDataConfigRC::class.java
        )

    /**
     * Reads the LaTeX symbol list config into LatexSymbolRc.
     */
    fun getLatexSymbolRc(context: Context) =
        remoteConfigHelper.getRCResponse(
            rcName = "android_latex_symbols_v1", context = context, classData = LatexSymbolRc::class.java
        )

    /**
     * Arguments are positional here, in the helper's order of key, context and class.
     */
    fun getForceUpdateRC(context: Context): MutableLiveData<Resource<RemoteConfigForceUpdate>>  =
        remoteConfigHelper.getRCResponse("force_update_config_v2", context, RemoteConfigForceUpdate::class.java)


    /**
     * Reads the homework preview config into HomeworkPreviewConfig.
     */
    fun getHomeworkPreviewConfigFromRC(context: Context): MutableLiveData<Resource<HomeworkPreviewConfig>> =
        remoteConfigHelper.getRCResponse(
            rcName = "android_homework_preview_v1",
            context = context,
            classData = HomeworkPreviewConfig::class.java,
        )

    /**
     * The returned LiveData starts at loading and later gets one success or error from
     * fetchHomeExploreConfigRc.
     */
    fun getHomeExploreConfigRC(context: Context, tabId: String?): MutableLiveData<Resource<HomeExploreRCInfo>> {
        val resource = MutableLiveData<Resource<HomeExploreRCInfo>>()

        // Bundled asset config, used when the remote config has no entries
        var jsonObj = JSONObject()
        // A parse failure leaves jsonObj empty, and a missing asset is parsed as "{}", so the
        // bundled fallback may be an empty object.
        try {
            jsonObj = JSONObject(
                remoteConfigHelper.getJsonDataFromAsset(
                    context,
                    "home_explore_config_v1.json"
                ) ?: "{}"
            )
        } catch (e: Exception) {
        }

        // postValue can be called from any thread. The loading value is queued before the
        // background coroutine starts.
        resource.postValue(Resource.loading())
        // A new scope is created on each call and is not tied to any lifecycle, so the wait
        // continues after the caller goes away.
        CoroutineScope(Dispatchers.IO).launch {
            // Applies only to waiting for the fetch task. The fetch itself is not cancelled when
            // the limit is reached.
            val timeout = 4000L  // Custom timeout in milliseconds

            try {
                withTimeout(timeout) {
                    // The 4000 ms limit covers the wait for the fetch to complete. On timeout a
                    // crash report and a failure event are recorded, and an error is posted.
                    val done = CompletableDeferred<Unit>()
                    // The config result is delivered by fetchHomeExploreConfigRc into resource.
                    // This coroutine only waits for the returned task to complete.
                    fetchHomeExploreConfigRc(jsonObj, tabId, resource)
                        .addOnCompleteListener { done.complete(Unit) }
                    // Suspends until the completion listener fires, whether the task succeeded or
                    // failed.
                    done.await()
                }
            } catch (e: TimeoutCancellationException) {
                // Handle the timeout
                FirebaseCrashlytics.getInstance().recordException(e)
                // The failure event is logged with the home explore config key.
                eventManager.failedRCEvent("home_explore_config_v1")
                // This error is posted in addition to anything fetchHomeExploreConfigRc may post
                // later.
                resource.postValue(Resource.error("Something went wrong", null))
            }
        }

        // Returned at once. Values arrive asynchronously through the LiveData.
        return resource
    }

    fun getSearchConfigRC(context: Context): MutableLiveData<Resource<SearchConfigRC>> =
        remoteConfigHelper.getRCResponse(
            rcName = "teacher_search_config_v1", context = context, classData = SearchConfigRC::class.java
        )

    fun getLateSubmissionConfigRC(context: Context): MutableLiveData<Resource<LateSubmissionRCConfig>> =
        remoteConfigHelper.getRCResponse(
            rcName = "android_late_submit_config_v1",
            context = context,
            classData = LateSubmissionRCConfig::class.java,
        )

    fun getImageSharingConfigFromRC(context: Context) =
        remoteConfigHelper.getRCResponse(
            rcName = "hw_image_sharing_v3",
            context = context,
            classData = ImageSharingV3RCConfig::class.java,
        )

    fun saveClassroomArchivedNudgeStatus(map: HashMap<String, Int>) {
        // The whole map is handed to preferences, which replace whatever was stored before.
        preferences.saveClassroomArchivedNudgeStatus(map)
    }

    fun getClassroomArchivedNudgeStatus(): HashMap<String, Int> {
        // A missing stored map becomes a new empty HashMap, so callers can modify the result
        // directly.
        return preferences.getClassroomArchivedNudgeStatus() ?: HashMap()
    }

    fun getAppReviewRCData(context: Context): MutableLiveData<Resource<AppReviewValues>> =
        remoteConfigHelper.getRCResponse(
            rcName = "app_review",
            context = context,
            classData = AppReviewValues::class.java
        )

    /**
     * Passes through the stored homework id used for the app review prompt.
     */
    fun getAppReviewHomeworkId(): String = preferences.getAppReviewHomeworkId()

    /**
     * Overwrites the stored homework id for the app review prompt.
     */
    fun saveAppReviewHomeworkId(homeworkID: String) = preferences.saveAppReviewHomeworkId(homeworkID)

    fun getAvailableHomeworkTypeList(
        className: String,
        subject: String,
        cameFromHomeScreen: Boolean = false,
        context: Context
    ): MutableLiveData<Resource<List<HomeworkTypeConfig>>> {

        // Shows a cached Remote Config string first, then refreshes Remote Config. The fresh value
        // is saved and published only when nothing came from the cache and a fetch has completed.
        // When the cache was used, this call neither saves nor shows the refreshed data.
        var loadedLocalRC = false

        val availableHomeworksTypeData = MutableLiveData<Resource<List<HomeworkTypeConfig>>>()

        // The home screen and the homework flow keep separate cached strings under different
        // preference keys.
        val cachedData = if(cameFromHomeScreen) preferences.getAvailableHomeworkTypeTeacherRcHomeScreen() else preferences.getAvailableHomeworkTypeRc()

        // Both null and an empty string count as no cache.
        if(cachedData != null && cachedData != "") {
            val homeworksList = getHomeworkConfigFromJSON(className, subject, cachedData, cameFromHomeScreen)
            // value is set synchronously, so this method must run on the main thread.
            availableHomeworksTypeData.value = Resource(Status.SUCCESS, homeworksList)
            loadedLocalRC = true
        }

        // The completion listener runs whether the fetch succeeded or failed. Only fetchTimeMillis
        // below decides whether there is data.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener {

                try {
                    // If the two class-params values in preferences differ, the listener returns
                    // without publishing anything, not even an error. An exception during the
                    // comparison is ignored and processing continues.
                    val classParams = preferences.classParamsJsonObject
                    if(classParams != preferences.classParamsJsonObjectRC ) {
                        return@addOnCompleteListener
                    }
                } catch (e: Exception) {

                }

                // A positive fetch time is taken as proof that some fetch completed, so the remote
                // values can be read.
                val fetchTimeMillis = firebaseRemoteConfig.info.fetchTimeMillis
                Log.d("RC", "isCacheModified $fetchTimeMillis")

                // On the home-screen path, data comes from the home-screen options key, not
                // from the available_homework_type key.
                val rcData = if(cameFromHomeScreen) {
                    firebaseRemoteConfig.getString("teacher_home_fab_options_v2")
                } else {
                    firebaseRemoteConfig.getString("available_homework_type")
                }

                // The fresh value is saved to the matching preference key before it is parsed and
                // published.
                if(!loadedLocalRC && fetchTimeMillis > 0) {

                    if(cameFromHomeScreen) {
                        preferences.saveAvailableHomeworkTypeTeacherHomeScreenRc(rcData)
                    } else {
                        preferences.saveAvailableHomeworkTypeRc(rcData)
                    }

                    // Parses the fresh value with the same class and subject filtering as the
                    // cached path.
                    val homeworksTypeConfig = getHomeworkConfigFromJSON(className, subject, rcData, cameFromHomeScreen)

                    availableHomeworksTypeData.value = Resource(Status.SUCCESS, homeworksTypeConfig)

                } else {

                    if (!loadedLocalRC) {
                        // An error is published only when nothing was shown from the cache.
                        // Otherwise the cached value stays on screen.
                        availableHomeworksTypeData.value = Resource(Status.ERROR, null)
                    }
                }
            }

        return availableHomeworksTypeData
    }

    fun getAvailableHomeworkTypeList(
        context: Context,
        className: String,
        subject: String,
        cameFromHomeScreen: Boolean
    ): LiveData<Resource<ArrayList<HomeworkTypeConfig>>> {
        val homeworkTypesResponse = MutableLiveData<Resource<ArrayList<HomeworkTypeConfig>>>()
        // Like the overload above, but the non-home key is android_homework_flow_info_v5, a blank
        // value falls back to a bundled asset, and a successful fetch is always saved. isResponded
        // ensures the observer gets at most one SUCCESS, whether from the cache or from the fetch.
        var isResponded = false
        val rcCacheVal = if (cameFromHomeScreen) {
            preferences.getAvailableHomeworkTypeTeacherRcHomeScreen()
        } else {
            preferences.getAvailableHomeworkTypeRc()
        }
        // With no cache the observer sees LOADING first. With a cache it gets SUCCESS at once.
        if (!rcCacheVal.isNullOrEmpty()) {
            homeworkTypesResponse.value = Resource(
                Status.SUCCESS,
                getHomeworkConfigFromJSON(
                    className,
                    subject,
                    rcCacheVal,
                    cameFromHomeScreen
                )
            )
            isResponded = true
        } else {
            homeworkTypesResponse.value = Resource(Status.LOADING, null, null)
        }
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            // A failed fetch with nothing shown gives the error below. A failed fetch after a
            // cached success leaves that success in place.
            if (it.isSuccessful) {
                val rcKey = if (cameFromHomeScreen) {
                    "teacher_home_fab_options_v2"
                } else {
                    "android_homework_flow_info_v5"
                }
                // Home screen and homework flow read different Remote Config keys.
                var rcVal = firebaseRemoteConfig.getString(rcKey)
                // Fall back to the bundled asset when remote config has no value
                if (rcVal.isBlank()) {
                    // The asset file is named after the key. For example the home-screen path
                    // falls back to teacher_home_fab_options_v2.json, and a missing asset gives
                    // "{}".
                    rcVal =
                        remoteConfigHelper.getJsonDataFromAsset(context, "$rcKey.json") ?: "{}"
                }
                // Saved even when a cached value was already shown, so the next call's cache holds
                // the fresh data.
                if (cameFromHomeScreen) {
                    preferences.saveAvailableHomeworkTypeTeacherHomeScreenRc(rcVal)
                } else {
                    preferences.saveAvailableHomeworkTypeRc(rcVal)
                }
                // Publishes only if the cache did not already respond, so a cached screen is not
                // replaced within the same call.
                if (!isResponded) {
                    homeworkTypesResponse.value = Resource(
                        Status.SUCCESS,
                        getHomeworkConfigFromJSON(
                            className,
                            subject,
                            rcVal,
                            cameFromHomeScreen
                        )
                    )
                    isResponded = true
                }
            } else if (!isResponded) {
                homeworkTypesResponse.value = Resource.error("Something went wrong", null)
            }
        }
        return homeworkTypesResponse
    }

    /**
     * Turns a Remote Config JSON string into the ordered homework types to offer for one class and
     * subject. The order comes from an array in the JSON or from DEFAULT_HOMEWORK_OPTION_ORDER.
     * Each category is then kept if its availability map lists the subject under the class.
     * Unknown categories are skipped, and there is no catch here for malformed JSON.
     */
    private fun getHomeworkConfigFromJSON(
        className: String,
        subject: String,
        rc: String,
        cameFromHomeScreen: Boolean
    ): ArrayList<HomeworkTypeConfig> {
        // JSONObject(rc) throws JSONException on malformed text, and nothing in this method
        // catches it.
        val rcJson = JSONObject(rc)
        val assignmentList = arrayListOf<HomeworkTypeConfig>()
        // Used only when options_ordering is absent on the non-home path.
        var orderedList: List<String> = ClassDetailConstants.DEFAULT_HOMEWORK_OPTION_ORDER
        if (cameFromHomeScreen) {
            val list = ArrayList<String>()
            // The home-screen path requires a homeworkTypes array, and getJSONArray throws when it
            // is missing.
            val array = rcJson.getJSONArray("homeworkTypes")
            for (i in 0 until array.length()) {
                list.add(array.getString(i))
            }
            orderedList = list
        } else {
            // Lookup chain: options_ordering[className][subject], then that class's "default"
            // array, then the top-level "default" array. Example: for class "8" and subject
            // "Science" with {"8":{"default":["quiz","homework"]}}, the order is [quiz, homework].
            val orderJson = rcJson.optJSONObject("options_ordering")
            orderJson?.let {
                // The class is present, so its own subject array or default array is used. A
                // non-object class entry leaves the default order.
                if (orderJson.has(className)) {
                    val classJson = orderJson.optJSONObject(className)
                    classJson?.let {
                        if (classJson.has(subject)) {
                            val list = ArrayList<String>()
                            val subjectJson = classJson.getJSONArray(subject)
                            for (i in 0 until subjectJson.length()) {
                                list.add(subjectJson.getString(i))
                            }
                            orderedList = list
                        } else {
                            val list = ArrayList<String>()
                            // The class has no entry for this subject, so its "default" array is
                            // used. getJSONArray throws if that is missing too.
                            val subjectJson = classJson.getJSONArray("default")
                            for (i in 0 until subjectJson.length()) {
                                list.add(subjectJson.getString(i))
                            }
                            orderedList = list
                        }
                    }
                } else {
                    val list = ArrayList<String>()
                    // The class is absent, so the top-level "default" array inside
                    // options_ordering is used.
                    val classJson = orderJson.getJSONArray("default")
                    for (i in 0 until classJson.length()) {
                        list.add(classJson.getString(i))
                    }
                    orderedList = list
                }
            }
        }
        // Maps each category to the JSON key that lists where it is available, for example quiz to
        // quizAvailableFor.
        orderedList.forEach { hwCategory ->
            val hwIdKey= when (hwCategory) {
                "worksheet"-> "worksheetAvailableFor"
                "quiz"->"quizAvailableFor"
                "quiz_manual"->"manualQuizAvailableFor"
                "homework"->"homeworkAvailableFor"
                "worksheet_homework"->"worksheetHomeworkAvailableFor"
                "interactive_quiz"->"interactiveQuizAvailableFor"

                "pdf_assignment"->"pdfHomeworkAvailableFor"

                "interactive_rapid_quiz"->"interactiveRapidQuizAvailableFor"
                else-> ""
            }
            // Maps each category to its display config key, which holds title and icon.
            val hwConfigKey= when (hwCategory) {
                "worksheet"-> "worksheetConfig"
                "quiz"->"quizConfig"
                "quiz_manual"->"manualQuizConfig"
                "homework"-> "homeworkConfig"
                "worksheet_homework"->"worksheetHomeworkConfig"
                "interactive_quiz"->"interactiveQuizConfig"

                "pdf_assignment"->"pdfHomeworkConfig"
                "interactive_rapid_quiz"->"interactiveRapidQuizConfig"
                else-> ""
            }
            // Categories not in these tables are skipped, so an unknown name in the order array is
            // ignored.
            if (hwConfigKey.isEmpty() || hwIdKey.isEmpty()) {
                return@forEach
            }
            // The config object is read for every known category before the availability filter,
            // so a missing config throws even for a category that would be dropped.
            val title = rcJson.getJSONObject(hwConfigKey).getString("title")
            val icon = rcJson.getJSONObject(hwConfigKey).getString("icon")
            var isAdded = false
            // The home screen keeps every ordered category without checking availability.
            if (cameFromHomeScreen) {
                isAdded = true
                assignmentList.add(HomeworkTypeConfig(hwCategory, title, icon))
            } else {
                // A missing availability map, or a class not in it, leaves the category unadded.
                // The subject match is exact and case-sensitive.
                rcJson.optJSONObject(hwIdKey)?.let {
                    if (it.has(className)) {
                        val classAvailFor = ArrayList<String>()
                        val classJson = it.getJSONArray(className)
                        for (i in 0 until classJson.length()) {
                            classAvailFor.add(classJson.getString(i))
                        }
                        // Example: with quizAvailableFor {"8":["Maths"]}, class "8" and subject
                        // "Science", quiz is not added.
                        if (classAvailFor.contains(subject)) {
                            isAdded = true
                            assignmentList.add(HomeworkTypeConfig(hwCategory, title, icon))
                        }
                    }
                }
            }
            // PDF assignments and homework are always offered
            if (!isAdded && (hwCategory == "pdf_assignment" ||
                        hwCategory == "homework")) {
                // Runs after the availability check, so these two appear once whether or not the
                // config lists them as available.
                assignmentList.add(HomeworkTypeConfig(hwCategory, title, icon))
            }
        }
        // Order follows orderedList. Only filtered-out categories are missing.
        return assignmentList
    }

    fun deleteClassroom(classroomId: String): Flow<Resource<Boolean>> = flow {
        try {
            emit(Resource(Status.LOADING, null, null))
            // No token argument. Success data is true only when the service returned a non-null
            // body.
            val res = networkService.deleteClassroom(classroomId)
            emit(Resource(Status.SUCCESS, res != null, null))
        } catch (e: HttpException) {
            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(
                        message = e.localizedMessage ?: "Something Went Wrong."
                    )
                )
            )
        } catch (e: IOException) {
            emit(
                Resource(
                    Status.ERROR,
                    null,
                    NetworkError(
                        message = e.localizedMessage ?: "Something Went Wrong."
                    )
                )
            )
        }
    }

    fun deleteClassStudent(body: RemoveStudentFromClassRequestBody): Flow<Resource<Boolean>> = flow {
        val nwResponse: Any?
        try {
            emit(Resource(status = Status.LOADING, data = null, networkError = null))
            // The token and body are passed positionally. Success data reports whether the
            // response was non-null.
            nwResponse = networkService.deleteClassStudent(getToken(), body)
            emit(Resource(status = Status.SUCCESS, data = nwResponse != null, networkError = null))
        } catch (ex: HttpException) {
            emit(
                Resource(
                    status = Status.ERROR, data = null,
                    networkError = NetworkError(
                        message = ex.localizedMessage ?: "Something Went Wrong."
                    )
                )
            )
        } catch (ex: IOException) {
            emit(
                Resource(
                    status = Status.ERROR, data = null,
                    networkError = NetworkError(
                        message = ex.localizedMessage ?: "Something Went Wrong."
                    )
                )
            )
        }
    }


    fun getClassroomHomeworks(classroomId: String, limit: Int, skip: Int, state: String): Flow<Resource<ClassroomHomeworks>> = flow {
        // code is a string in the body: "200" with data gives the mapped homeworks, "400" and
        // "404" give errors with those HTTP constants, and other codes are parsed to an int. Any
        // exception gives ERROR with no NetworkError.
        try {
            emit(Resource(Status.LOADING, null, null))
            // The service takes state before limit and skip, unlike this method's parameter order.
            // The !! turns a null response into an exception that the catch below handles.
            val response = networkService.getClassroomHomework(classroomId, state, limit, skip, getToken())!!
            // "200" with null data does not count as success and falls through to the final
            // branch.
            if ((response.code == "200") && (response.data != null)) {
                emit(Resource(Status.SUCCESS, response.data.toClassroomHomeworks()))
            } else if (response.code == "400") {
                // Positional NetworkError: the body's status first, then the HTTP constant as the
                // code.
                emit(Resource(Status.ERROR, null, NetworkError(response.status, HttpURLConnection.HTTP_BAD_REQUEST)))
            } else if (response.code == "404") {
                emit(Resource(Status.ERROR, null, NetworkError(response.status, HttpURLConnection.HTTP_NOT_FOUND)))
            } else {
                // A non-numeric code is reported as -1
                emit(Resource(Status.ERROR, null, NetworkError(response.status, statusCode = try { Integer.parseInt(response.code) } catch (ex: Exception) { -1 })))
            }
        } catch (ex: Exception) {
            emit(Resource(Status.ERROR, null, null))
        }

    }


    fun getClassroomStudents(classroomId: String): Flow<Resource<List<Student>>> = flow {
        try {
            emit(Resource(Status.LOADING))
            // No token argument. Each student is mapped through toStudent, and a null body gives
            // ERROR.
            val response = networkService.getClassStudents(classroomId)

            if (response != null) {
                val studentList = response.students.map { it.toStudent() }
                emit(Resource(Status.SUCCESS, studentList))
            } else {
                emit(Resource(Status.ERROR))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(Resource(Status.ERROR))
        }
    }

    fun notifyAppReview(requestBody: InAppReviewRequestBody): Flow<Resource<TeacherAppReviewResponse>> {
        return flow {
        try {
            emit(Resource(Status.LOADING))
            // The request body is sent as given. Any non-null reply counts as success.
            val response = networkService.notifyAppReviewed(requestBody)
            if (response != null) {
                emit(Resource(Status.SUCCESS, response))
            } else {
                emit(Resource(Status.ERROR))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Resource(Status.ERROR))
        }
    }
    }

    // Gets the homework report config from remote config
    fun getHomeworkReportConfigRC(context: Context): MutableLiveData<Resource<HomeworkReportConfigRCData>> {
        // Positional call to the helper with the report config key, the context and the target
        // class.
        return remoteConfigHelper.getRCResponse(
            "android_homework_report_config_v1",
            context, HomeworkReportConfigRCData::class.java
        )
    }

    fun generateUniqueHomework(requestBody: CreateHomeworkRequest): Flow<Resource<HomeworkCreatedResponse>> {
        return flow {
            try {
                emit(Resource(Status.LOADING, null, null))
                // The token comes first here, while generateHomeworkPreview below passes it after
                // the body.
                val response = networkService.generateUniqueHomework(getToken(),requestBody)
                emit(Resource(Status.SUCCESS, response, null))
            } catch (e: HttpException) {
                // HTTP failures are reported with code 0 like IO failures, so callers cannot tell
                // them apart by status.
                val error = NetworkError(false,0,e.localizedMessage ?: "Something Went Wrong.")
                emit(Resource(Status.ERROR, null, error))
            } catch (e: IOException) {
                val error =  NetworkError(false,0,e.localizedMessage ?: "Something Went Wrong.")
                emit(Resource(Status.ERROR, null, error))
            }
        }
    }



    fun generateHomeworkPreview(requestBody: CreateHomeworkPreviewRequest): Flow<Resource<HomeworkPreviewResponse>> {
        return flow {
            try {
                emit(Resource(Status.LOADING, null, null))
                // Same error mapping as generateUniqueHomework, with code 0 in both branches.
                val response = networkService.generateHomeworkPreview(requestBody,getToken())
                emit(Resource(Status.SUCCESS, response, null))
            } catch (e: HttpException) {
                val error = NetworkError(false,0,e.localizedMessage ?: "Something Went Wrong.")
                emit(Resource(Status.ERROR, null, error))
            } catch (e: IOException) {
                val error =  NetworkError(false,0,e.localizedMessage ?: "Something Went Wrong.")
                emit(Resource(Status.ERROR, null, error))
            }
        }
    }

fun getUploadUrl(requestBody: GetSignedUrlRequest): Flow<Resource<GetSignedUrlResponse?>> {
return flow {
try {
emit(Resource(Status.LOADING, null, null))
// No token argument. The signed-URL response is emitted as is and may be null.
val getUploadUrl = networkService.getUploadUrl(requestBody)
emit(Resource(Status.SUCCESS, getUploadUrl, null))
}catch (e: Exception){
emit(Resource(Status.ERROR, null, NetworkError(message = e.localizedMessage?: "Something Went Wrong.")))
}

}
}

fun getChapterSuggestion(className: String, subject: String): Flow<Resource<ChapterSuggestions?>> {
return flow {
try {
emit(Resource(Status.LOADING))
// The service takes subject before class, the reverse of this method's parameters.
val response = networkService.getChapterSuggestions(subject, className)
// Maps the reply to ChapterSuggestions. Any exception, including a mapping failure, becomes ERROR
// with its message.
val mappedData = response.toChapterSuggestions()
emit(Resource(Status.SUCCESS, mappedData))
}catch (e: Exception){
emit(Resource(Status.ERROR, null, NetworkError(message = e.localizedMessage?: "Something went wrong")))
}
}
}

suspend fun uploadImage(imageFile: File, uploadUrl: String): Boolean {
return try {
// The file is always sent with the image/png media type, whatever its actual format.
val requestBody = imageFile.asRequestBody("image/png".toMediaTypeOrNull())
val response = networkService.uploadImage(
url = uploadUrl,
image = requestBody
)

// A non-blank response text is the only success signal. Any exception prints the stack trace and
// returns false.
response.isNotBlank()
} catch (e: Exception) {
e.printStackTrace()
false
}
}

fun getTeacherIdFromPaper(): String{
// Reads the state stored under "user_state" in Paper's default book, falling back to
// InitState.state when nothing is stored. Each of these getters reads it again.
val initState = Paper.book().read("user_state", InitState.state)
return initState.user.teacherId
}

fun getTeacherTypeFromPaper() : String{
// Returns the stored user's entity field, read the same way as the teacher id.
val initState = Paper.book().read("user_state", InitState.state)
return initState.user.entity
}

fun getEmailFromPaper(): String{
// Returns the stored user's email, read fresh from Paper on every call.
val initState = Paper.book().read("user_state", InitState.state)
return initState.user.email
}

fun addTeacherQuestion(body: AddTeacherQuestionRequestBody): Flow<Resource<Question>>{
return flow {
try {
emit(Resource(Status.LOADING))
// Any exception, including mapping errors, gives ERROR with a default NetworkError.
val response = networkService.addTeacherQuestion(body)
emit(Resource(Status.SUCCESS, response.question.toQuestion()))
}catch (e: Exception){
emit(Resource(Status.ERROR, null, NetworkError()))
}
}
}

fun addBookNotification(body: AddBookNotificationRequestBody): Flow<Boolean>{
return flow {
try {
// Emits only true, and only when the reply's success is true. On failure or exception the flow
// completes without emitting.
val response = networkService.addBookNotification(body)
if(response.success == true){
// The book id is saved locally before true is emitted.
saveBookIdForComingSoonNotifications(body.bookId)
emit(response.success)
}
}catch (e: Exception){
e.printStackTrace()
}
}
}

    fun getHomeworkAttemptCount(
        homeworkId: String,
        attemptType: String,
        sendEmailAt: String?
    ): Flow<Resource<AttemptQuestionReport>> = flow {
        // sendEmailAt may be null and is passed through by name with the token, homework id and
        // attempt type.
        emit(Resource(status = Status.LOADING))

        try {

            val response = networkService.getAttemptCount(
                authHeader = getToken(),
                homeworkId = homeworkId,
                attemptType = attemptType,
                sendEmailAt = sendEmailAt
            )

            // Body code "200" gives the mapped report. Any other code gives an error with the
            // parsed code, or 400 if it is not numeric; for example "abc" becomes 400.
            if (response.code == "200") {
                emit(
                    Resource(
                        status = Status.SUCCESS,
                        data = response.data.toAttemptQuestionReport()
                    )
                )
                return@flow
            } else {
                emit(
                    Resource(
                        Status.ERROR,
                        networkError = NetworkError(
                            status = response.status,
                            statusCode = try {
                                response.code.toInt()
                            } catch (e: Exception) {
                                HttpURLConnection.HTTP_BAD_REQUEST
                            },
                            message = response.error.message ?: "Something went wrong"
                        )
                    )
                )
                return@flow
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Resource(status = Status.ERROR))
        }
    }

    fun getHomeworkDifficultQuestion(
        requestBody: DifficultQuestionRequestBody,
    ): Flow<Resource<DifficultQuestionReport>> = flow {
        // Same code handling as getHomeworkAttemptCount, but "400" gets "Bad Request" as its
        // default message.
        emit(Resource(status = Status.LOADING))
        try {
            val response = networkService.getHomeworkDifficultQuestion(
                authHeader = getToken(),
                body = requestBody
            )
            // Codes are compared as strings, so "400" and "200" must match exactly.
            when (response.code) {
                "400" -> {
                    emit(
                        Resource(
                            Status.ERROR,
                            networkError = NetworkError(
                                status = response.status,
                                statusCode = try {
                                    // The code was just matched as "400", so this parse gives 400
                                    // either way.
                                    response.code.toInt()
                                } catch (e: Exception) {
                                    HttpURLConnection.HTTP_BAD_REQUEST
                                },
                                message = response.error.message ?: "Bad Request"
                            )
                        )
                    )
                    return@flow
                }

                "200" -> {
                    emit(
                        Resource(
                            status = Status.SUCCESS,
                            data = response.data.toDifficultQuestionReport()
                        )
                    )
                    return@flow
                }

                else -> {
                    emit(
                        Resource(
                            Status.ERROR,
                            networkError = NetworkError(
                                status = response.status,
                                statusCode = try {
                                    // Non-numeric codes fall back to 400. For example "err" is
                                    // reported as 400 with the body's status.
                                    response.code.toInt()
                                } catch (e: Exception) {
                                    HttpURLConnection.HTTP_BAD_REQUEST
                                },
                                message = response.error.message ?: "Something went wrong"
                            )
                        )
                    )
                    return@flow
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Resource(status = Status.ERROR))
        }
    }

    fun getHomeworkLeaderboard(
        requestBody: LeaderBoardRequestBody, homeworkType: String
    ): Flow<Resource<LeaderBoard>> = flow {
        try {
            // Builds three student buckets as rows of display strings. Any exception, including
            // mapping errors, gives ERROR.
            emit(Resource(Status.LOADING))
            val response = networkService.getHomeworkLeaderBoard(getToken(), requestBody)
            // A non-200 body is reported with toIntOrNull(), so a non-numeric code becomes 400.
            if (response.code != "200") {
                emit(
                    Resource(
                        status = Status.ERROR,
                        networkError = NetworkError(
                            status = response.status,
                            statusCode = response.code.toIntOrNull() ?: HttpURLConnection.HTTP_BAD_REQUEST,
                            message = response.error.message ?: "Something went wrong"
                        )
                    )
                )
                return@flow
            }

            // A null leaderboards object is still a success; the empty buckets below carry
            // isExcelReportGenerated = true.
            val leaderBoard = response.data.leaderboards

            if (leaderBoard == null) {
                emit(
                    Resource(
                        status = Status.SUCCESS,
                        data = LeaderBoard(
                            above80 = ArrayList(),
                            below100 = ArrayList(),
                            below30 = ArrayList(),
                            message = response.data.message ?: "",
                            isExcelReportGenerated = true
                        )
                    )
                )
                return@flow
            }

            // Each row is [formatted name, correct count], plus marks in the below100 bucket for
            // quiz homework only. -1 is shown as "--". Example: "First Last", late, 7 correct, 9
            // marks, quiz gives ["First \nLast <Late>", "7", "9"].
            val below100Students = leaderBoard.below100?.students?.map {
                val studentList: ArrayList<String> = ArrayList()
                // The name is trimmed before formatting, and " <Late>" is added afterwards, so it
                // ends up on the last-name line.
                val name = getFormattedName(it.name.trim()) + if(it.isSubmittedLate) " <Late>" else ""
                studentList.add(name)
                studentList.add(if (it.totalCorrect != -1) it.totalCorrect.toString() else "--")
                if (homeworkType == "quiz") studentList.add(if (it.marksObtained != -1) it.marksObtained.toString() else "--")
                studentList
            }

            // above80 rows only hold the name and the correct count, even for quizzes.
            val above80Students = leaderBoard.above80?.students?.map {
                val studentList: ArrayList<String> = ArrayList()
                val name = getFormattedName(it.name.trim()) + if(it.isSubmittedLate) " <Late>" else ""
                studentList.add(name)
                studentList.add(if (it.totalCorrect != -1) it.totalCorrect.toString() else "--")
                studentList
            }

            // below30 rows use the same two-column shape as above80.
            val below30Students = leaderBoard.below30?.students?.map {
                val studentList: ArrayList<String> = ArrayList()
                val name = getFormattedName(it.name.trim()) + if(it.isSubmittedLate) " <Late>" else ""
                studentList.add(name)
                studentList.add(if (it.totalCorrect != -1) it.totalCorrect.toString() else "--")
                studentList
            }

            // Missing buckets become empty lists, and isExcelReportGenerated is false on this
            // path.
            emit(
                Resource(
                    status = Status.SUCCESS,
                    data = LeaderBoard(
                        above80 = above80Students ?: ArrayList(),
                        below100 = below100Students ?: ArrayList(),
                        below30 = below30Students ?: ArrayList(),
                        message = response.data.message ?: "",
                        isExcelReportGenerated = false
                    )
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Resource(Status.ERROR))
        }
    }

    fun updateTeacherAccount(request: TeacherUpdateRequestBody): Flow<Resource<Teacher>> = flow {
        try {
            emit(Resource(Status.LOADING))
            // The request goes without a token argument. A non-null reply is mapped through
            // toTeacher.
            val response = networkService.updateTeacherAccount(request)
            if (response != null) {
                emit(Resource(Status.SUCCESS, response.toTeacher()))
            } else {
                emit(Resource(Status.ERROR))
            }
        } catch (e: Exception) {
            emit(Resource(Status.ERROR))
        }
    }

    fun getReferralUsers(phoneNumber: String): Flow<Resource<MutableList<ReferralUser>>> =
        flow {
            emit(Resource(Status.LOADING)) // Emit Loading State
            try {
                // A null DTO gives ERROR. Otherwise the referral users are copied into a new
                // mutable list.
                networkService.getReferralUsers(phoneNumber)?.let { dto ->
                    emit(
                        Resource(
                            Status.SUCCESS,
                            dto.referralUsers.toMutableList()
                        )
                    )
                } ?: run {
                    emit(Resource(Status.ERROR)) // Emit Error State
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                emit(Resource(Status.ERROR)) // Emit Error State
            }
        }

    fun addContentReport(body: ContentReportRequestBody): Flow<Resource<Boolean>> = flow {
        emit(Resource(Status.LOADING))
        try {
            // A true status gives SUCCESS with no data, a false status gives ERROR.
            val response = networkService.addContentReport(body)
            response?.let {
                if (it.status) {
                    emit(Resource(Status.SUCCESS))
                } else {
                    emit(Resource(Status.ERROR))
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Resource(Status.ERROR))
        }
    }

    suspend fun fireMixpanelEventOnTeacherAccount(
        mixPanelReqBody: MixPanelEventTeacherReqBody?
    ) {
        // The !! throws NullPointerException for a null body. With no catch, network exceptions
        // also reach the caller.
        val token = getToken()
        networkService.fireMixpanelEventOnTeacherAccount(mixPanelReqBody!!, token)
    }

    fun getInteractiveReport(body: InteractiveReportRequestBody): Flow<Resource<InteractiveQuizReport?>> = flow {
        emit(Resource(Status.LOADING))
        try {
            // A non-null reply is mapped with toInteractiveReportResponse before being emitted.
            val response = networkService.getInteractiveReport(body)
            response?.let {
                emit(Resource(Status.SUCCESS, it.toInteractiveReportResponse()))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Resource(Status.ERROR))
        }
    }

    fun sendInteractiveReportEmail(body: InteractiveReportEmailRequestBody): Flow<Resource<Boolean>> = flow {
        emit(Resource(Status.LOADING))
        try {
            // The reply's content is not read. A non-null response counts as a sent email.
            val response = networkService.getInteractiveReportEmail(body)
            response?.let {
                emit(Resource(Status.SUCCESS, true))
            }

        } catch (e: Exception) {
            // An empty response body fails JSON parsing but still means the email was sent
            if (e.message == "Use JsonReader.setLenient(true) to accept malformed JSON at line 1 column 1 path \$"){
                emit(Resource(Status.SUCCESS, true))
            } else {
                e.printStackTrace()
                emit(Resource(Status.ERROR))
            }
        }
    }

    private fun getFormattedName(name: String): String {
        // Splits at the first space only: "A B C" becomes "A \nB C", with a space kept before the
        // line break. A name with no space is returned unchanged.
        var formattedName = name
        val indexOfSpace = formattedName.indexOf(" ")
        if (indexOfSpace != -1) {
            val firstName = formattedName.subSequence(0, indexOfSpace).trim()
            val lastName = formattedName.subSequence(indexOfSpace + 1, formattedName.length).trim()
            formattedName = "$firstName \n$lastName"
        }
        return formattedName
    }

    private fun saveBookIdForComingSoonNotifications(bookId: String) {
        // Stores one more book id in the preference set read by
        // getBookIdsForComingSoonNotifications.
        preferences.saveBookIdForNotification(bookId)
    }

    fun getBookIdsForComingSoonNotifications(): Set<String> {
        // Returns the ids saved by saveBookIdForComingSoonNotifications after a successful
        // addBookNotification.
        return preferences.getBookIdsSelectedForNotifications()
    }

    fun getClassroomHomeworks(classroomId: String): Flow<Resource<List<Homework>>> = flow {
        try {
            emit(Resource(Status.LOADING))
            // Unpaged overload. A null homeworks list gives ERROR, and any exception gives ERROR
            // with no NetworkError.
            val response = networkService.getClassroomHomeworks(classroomId)
            if (response.homeworks != null) {
                emit(Resource(Status.SUCCESS, response.homeworks))
            } else {
                emit(Resource(Status.ERROR))
            }
        } catch (e: Exception) {
            emit(Resource(Status.ERROR, null, null))
        }
    }

    /**
     *
     * Delete all school data from room
     */
    fun deleteSchoolDataFromRoom() {
        // The delete runs on the disk executor and returns before it completes.
        appExecutors.diskIO().execute {
            userDao.deleteSchoolData()
        }
    }

    /**
     *
     * Save school landing status
     */
    fun saveSchoolLandingStatus(status: Boolean) {
        // Writes the flag straight to preferences, on the calling thread.
        preferences.saveSchoolLandingSeen(status)
    }

    //Analytics related calls

    /**
     *
     * Selected class and subject
     */
    fun trackClassSubjectSelected(className: String, subject: String) {
        // Like every track method below, this forwards its arguments in order to EventManager and
        // returns nothing.
        eventManager.trackClassSubjectSelected(className, subject)
    }

    /**
     *
     * Upload pdf screen opened
     */
    fun trackUploadPDFScreenOpened(className: String, subject: String) {
        eventManager.trackUploadPDFScreenOpened(className, subject)
    }

    /**
     *
     * On click event
     */
    fun trackUploadPDFButtonClicked(className: String, subject: String) {
        eventManager.trackUploadPDFButtonClicked(className, subject)
    }

    /**
     *
     * On click event
     */
    fun trackUploadPDFNextClicked(className: String, subject: String) {
        eventManager.trackUploadPDFNextClicked(className, subject)
    }

    /**
     * Tracking for sections and set details
     */
    fun trackSetDetailsOpen(
        className: String,
        clickedVia: String,
        flowType: String,
        fromNewFlow: Boolean,
        section: String,
        subject: String,
        userId: String,
        userName: String
    ) {
        // The eight values keep their order. Changing the order here would swap event properties
        // without a compile error, since most of them are Strings.
        eventManager.trackSetDetailsOpen(
            className,
            clickedVia,
            flowType,
            fromNewFlow,
            section,
            subject,
            userId,
            userName
        )
    }

    /**
     *
     * On click on create button
     */
    fun trackCreateHomeworkClicked(
        className: String,
        clickedVia: String,
        flowType: String,
        fromNewFlow: Boolean,
        section: String,
        subject: String,
        userId: String,
        userName: String
    ) {
        // This eight-parameter overload is one of three trackCreateHomeworkClicked methods. Kotlin
        // picks one by argument list.
        eventManager.trackCreateHomeworkClicked(
            className,
            clickedVia,
            flowType,
            fromNewFlow,
            section,
            subject,
            userId,
            userName
        )
    }

    /**
     *
     * On click on share homework button
     */
    fun trackShareHomeworkClicked(userId: String, userName: String) {
        eventManager.trackShareHomeworkClicked(userId, userName)
    }

    /**
     *
     * Tracking for classroom screen
     */
    fun trackClassroomScreen() {
        eventManager.trackClassroomScreen()
    }

    fun trackClassroomCardClicked(
        clickedVia: String,
        className: String,
        subject: String,
        ordinalTag: String
    ) {
        // Forwards the card's click source, class, subject and ordinal tag unchanged.
        eventManager.trackClassroomCardClicked(clickedVia, className, subject, ordinalTag)
    }

    /**
     *
     * Tracking for setup class events
     */
    fun trackSetupClass(params: JSONObject) {
        // The caller builds the JSON parameters. They are passed on without checking.
        eventManager.trackSetupClass(params)
    }

    /**
     * User opens add section
     */
    fun trackAddSectionOpen(className: String, subject: String) {
        eventManager.trackAddSectionOpen(className, subject)
    }

    /**
     * User completes add section
     */
    fun trackAddSectionComplete(
        className: String,
        subject: String,
        section: String,
        noOfStudents: Int,
        academicYear: String,
        fromNewFlow: Boolean,
        flowType: String
    ) {
        // noOfStudents is the only numeric argument. Everything else is forwarded as given.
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
     * Sample paper download events
     */
    fun trackSamplePaperDownloadClickedEvent(
        bookName: String,
        className: String,
        subject: String,
        fileName: String
    ) {
        // Forwards to trackSamplePaperDownloadButtonClicked on the event manager.
        eventManager.trackSamplePaperDownloadButtonClicked(
            bookName,
            className,
            subject,
            fileName
        )
    }

    /**
     * Tracking event for displaying sample paper screen
     */
    fun trackSamplePaperScreenOpen(
        bookName: String,
        className: String,
        subject: String,
        fileName: String
    ) {
        eventManager.trackSamplePaperScreenOpen(bookName, className, subject, fileName)
    }

    /**
     * On click on sample paper events
     */
    fun trackSamplePaperClick(
        bookName: String,
        className: String,
        subject: String,
        fileName: String
    ) {
        eventManager.trackSamplePaperClicked(bookName, className, subject, fileName)
    }

    /**
     * On click on generate pdf events
     */
    fun trackGeneratePdfClicked(
        homeworkType: String,
        className: String,
        subject: String,
        fromNewFlow: Boolean,
        type: String,
        context: String,
        docType: String
    ) {
        // The context parameter is a String label, not an Android Context.
        eventManager.trackGeneratePdfClicked(
            homeworkType,
            className,
            subject,
            fromNewFlow,
            type,
            context,
            docType
        )
    }

    /**
     * Start question bank screen
     */
    fun trackStartQuestionBankScreen() {
        eventManager.trackStartQuestionBankScreen()
    }

    /**
     * Stop question bank screen
     */
    fun trackStopQuestionBankScreen() {
        eventManager.trackStopQuestionBankScreen()
    }

    /**
     *
     * On selection of a book
     */
    fun trackBookSelected(
        book: String,
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        fromNewFlow: Boolean,
        isDefault: Boolean,
        number: String,
        clickedVia: String,
        exitEvent: String,
        hwType: String,
        userId: String,
        userName: String
    ) {
        // Fourteen positional arguments, mostly Strings, so order errors would not be caught by
        // the compiler.
        eventManager.trackBookSelected(
            book,
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            fromNewFlow,
            isDefault,
            number,
            clickedVia,
            exitEvent,
            hwType,
            userId,
            userName
        )
    }

    /**
     *
     * When user opens a chapter
     */
    fun trackChapterOpened(
        book: String,
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        clickedVia: String,
        chapter: String,
        userId: String,
        userName: String
    ) {
        // The chapter name sits between clickedVia and userId in the event manager's order.
        eventManager.trackChapterOpened(
            book,
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            clickedVia,
            chapter,
            userId,
            userName
        )
    }

    /**
     *
     * When user opens a topic
     */
    fun trackTopicOpened(
        book: String,
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        clickedVia: String,
        chapter: String,
        topic: String,
        userId: String,
        userName: String
    ) {
        // Same order as trackChapterOpened, with the topic after the chapter.
        eventManager.trackTopicOpened(
            book,
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            clickedVia,
            chapter,
            topic,
            userId,
            userName
        )
    }

    /**
     *
     * When user selects a question
     */
    fun trackQuestionSelected(
        book: String,
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        clickedVia: String,
        chapter: String,
        topic: String,
        question: String,
        questionType: String,
        userId: String,
        userName: String
    ) {
        // question and questionType come after the topic, matching the event manager's parameter
        // order.
        eventManager.trackQuestionSelected(
            book,
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            clickedVia,
            chapter,
            topic,
            question,
            questionType,
            userId,
            userName
        )
    }

    /**
     *
     * On interactive sets selected
     */
    fun trackInteractiveSetsSelected(
        book: String,
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        clickedVia: String,
        chapter: String,
        topic: String,
        setTitle: String,
        setType: String,
        userId: String,
        userName: String
    ) {
        // setTitle and setType are sent in the slots where trackQuestionSelected sends question
        // and questionType.
        eventManager.trackInteractiveSetsSelected(
            book,
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            clickedVia,
            chapter,
            topic,
            setTitle,
            setType,
            userId,
            userName
        )
    }


    /**
     *
     * On question card opened
     */
    fun trackQuestionCardOpened(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        fromNewFlow: Boolean,
        isDefault: Boolean,
        number: String,
        clickedVia: String,
        hwType: String,
        userId: String,
        userName: String
    ) {
        // Same call shape as trackSetDeadlineOpened: the class and flow context, then number,
        // clickedVia, hwType and the user.
        eventManager.trackQuestionCardOpened(
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            fromNewFlow,
            isDefault,
            number,
            clickedVia,
            hwType,
            userId,
            userName
        )
    }

    /**
     *
     * On question type selected
     */
    fun trackQuestionTypeSelected(
        book: String,
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        clickedVia: String,
        chapter: String,
        topic: String,
        question: String,
        questionType: String,
        userId: String,
        userName: String
    ) {
        // Same argument list as trackQuestionSelected, forwarded to a separate event manager
        // method.
        eventManager.trackQuestionTypeSelected(
            book,
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            clickedVia,
            chapter,
            topic,
            question,
            questionType,
            userId,
            userName
        )
    }

/**
 * Repository that forwards tracking calls for homework, questions, reports and
 * review prompts to the event manager.
 */
    fun trackCLickedNext(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        fromNewFlow: Boolean,
        number: String,
        clickedVia: String,
        exitEvent: String,
        hwType: String,
        userId: String,
        userName: String
    ) {
        // exitEvent goes between clickedVia and hwType.
        eventManager.trackCLickedNext(
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            fromNewFlow,
            number,
            clickedVia,
            exitEvent,
            hwType,
            userId,
            userName
        )
    }

    fun trackSetDeadlineOpened(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        fromNewFlow: Boolean,
        isDefault: Boolean,
        number: String,
        clickedVia: String,
        hwType: String,
        userId: String,
        userName: String
    ) {
        // Takes isDefault where trackCLickedNext takes exitEvent.
        eventManager.trackSetDeadlineOpened(
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            fromNewFlow,
            isDefault,
            number,
            clickedVia,
            hwType,
            userId,
            userName
        )
    }

    fun trackHwDateSelected(date: String) {
        // The date string is forwarded without any formatting.
        eventManager.trackHwDateSelected(date)
    }

    fun trackCreateHomeworkClicked(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        fromNewFlow: Boolean,
        number: String,
        clickedVia: String,
        exitEvent: String,
        hwType: String,
        userId: String,
        userName: String
    ) {
        // This twelve-parameter overload of trackCreateHomeworkClicked carries exitEvent and no
        // isDefault.
        eventManager.trackCreateHomeworkClicked(
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            fromNewFlow,
            number,
            clickedVia,
            exitEvent,
            hwType,
            userId,
            userName
        )
    }

    fun trackCreateHomework(className: String, section: String, academicYear: String) {
        eventManager.trackCreateHomework(className, section, academicYear)
    }

    fun trackStartSharingScreen() {
        eventManager.trackStartSharingScreen()
    }

    fun trackDestroyQuestionBankScreen() {
        eventManager.trackDestroyQuestionBankScreen()
    }

    fun trackGeneratePdfSuccess(homeworkType: String, className: String, subject: String, fromNewFlow: Boolean, type: String, context: String) {
        // The context parameter is a String label, as in trackGeneratePdfClicked, but no docType
        // is sent.
        eventManager.trackGeneratePdfSuccess(homeworkType, className, subject, fromNewFlow, type, context)
    }

    fun trackHomeworkCreated(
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
        // Forwards to trackHomeworkCreate. The nullable optional values pass through as null when
        // the caller leaves them out, and allowLateSubmission is the only required one after
        // flowType.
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

    fun trackHomeworkPreview(
        className: String,
        subject: String,
        section: String,
        flowType: String,
        fromNewFlow: Boolean,
        creationFlow: String = "",
        clickedVia: String? = null,
        totalMCQ: Int? = null,
        totalQuestion: Int? = null,
        totalSubjective: Int? = null,
        userName: String? = null,
        userId: String? = null,
        classroomId: String? = null,
        eventName:String,
    ) {
        // eventName is supplied by the caller, so one method covers several preview events.
        eventManager.trackHomeworkPreview(
            className,
            subject,
            section,
            flowType,
            fromNewFlow,
            creationFlow,
            clickedVia,
            totalMCQ,
            totalQuestion,
            totalSubjective,
            userName,
            userId,
            classroomId,
            eventName
        )
    }

    fun trackWorksheetDropdownSelected(
        className: String,
        section: String,
        subject: String,
        number: String,
        clickedVia: String,
        chapterName: String,
        marks: String,
        questionCount: String,
        userId: String,
        userName: String
    ) {
        // marks and questionCount are forwarded as Strings.
        eventManager.trackWorksheetDropdownSelected(
            className,
            section,
            subject,
            number,
            clickedVia,
            chapterName,
            marks,
            questionCount,
            userId,
            userName
        )
    }

    fun trackAddNewQuestionClicked(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        fromNewFlow: Boolean,
        number: String,
        clickedVia: String,
        hwType: String,
        userId: String,
        userName: String,
        book: String
    ) {
        // book is the last argument here, unlike the book-first track methods above.
        eventManager.trackAddNewQuestionClicked(
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            fromNewFlow,
            number,
            clickedVia,
            hwType,
            userId,
            userName,
            book
        )
    }

    fun trackQuestionReport(questionId: String, userId: String) {
        // Forwards the question id and user id with no other context.
        eventManager.trackQuestionReport(questionId, userId)
    }

    fun trackStartAddOwnQuestion(userName: String, userId: String) {
        // Arguments go to the event manager in name, id order.
        eventManager.trackStartAddOwnQuestion(userName, userId)
    }

    fun trackDestroyAddOwnQuestion(userName: String, userId: String) {
        eventManager.trackDestroyAddOwnQuestion(userName, userId)
    }

    fun trackStopAddOwnQuestion(userName: String, userId: String) {
        eventManager.trackStopAddOwnQuestion(userName, userId)
    }

    fun trackCameraOpened(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        number: String,
        clickedVia: String,
        userId: String,
        userName: String,
    ) {
        // Eight Strings forwarded in order. trackGalleryOpened takes the same list.
        eventManager.trackCameraOpened(className, section, subject, ordinalTag, number, clickedVia, userId, userName)
    }

    fun trackGalleryOpened(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        number: String,
        clickedVia: String,
        userId: String,
        userName: String,
    ) {
        // Same argument list as trackCameraOpened, sent to the gallery event.
        eventManager.trackGalleryOpened(className, section, subject, ordinalTag, number, clickedVia, userId, userName)
    }

    fun trackOwnQuestionNextButton(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        number: String,
        clickedVia: String,
        userId: String,
        userName: String,
    ) {
        // Same argument list as trackCameraOpened, sent to the own-question next-button event.
        eventManager.trackOwnQuestionNextButton(
            className,
            section,
            subject,
            ordinalTag,
            number,
            clickedVia,
            userId,
            userName
        )
    }

    fun trackAddQuestionClicked(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        number: String,
        clickedVia: String,
        userId: String,
        userName: String,
    ) {
        // Same eight values, sent to the add-question event.
        eventManager.trackAddQuestionClicked(
            className,
            section,
            subject,
            ordinalTag,
            number,
            clickedVia,
            userId,
            userName
        )
    }

    fun trackClassDetailHomeworkScreen(userId: String, userName: String) {
        eventManager.trackClassDetailHomeworkScreen(userId, userName)
    }

    fun trackEditClassClicked(userId: String, userName: String) {
        eventManager.trackEditClassClicked(userId, userName)
    }

    fun trackCreateHomeworkClicked(userId: String, userName: String) {
        // The two-argument overload of trackCreateHomeworkClicked, with only the user's id and
        // name.
        eventManager.trackCreateHomeworkClicked(userId, userName)
    }

    fun trackStartPreSelectionScreen(userId: String, userName: String) {
        eventManager.trackStartPreSelectionScreen(userId, userName)
    }

    fun trackStopClassDetialsHomeworkScreen(userId: String, userName: String) {
        eventManager.trackStopClassDetialsHomeworkScreen(userId, userName)
    }

    fun trackTriggerReviewPopup(
        userId: String,
        userName: String,
        lastHwOrdinalTag: String,
        lastHWSubmission: String
    ) {
        // lastHWSubmission is a String here. trackTriggerInAppReviewPopup takes an Int.
        eventManager.trackTriggerReviewPopup(userId, userName, lastHwOrdinalTag, lastHWSubmission)
    }

    fun trackClassDetailsReportIconClick(
        className: String,
        section: String,
        subject: String,
        userId: String,
        userName: String,
        entity: String
    ) {
        // entity is forwarded last, after the user's id and name.
        eventManager.trackClassDetailsReportIconClick(className, section, subject, userId, userName, entity)
    }

    fun trackCDHomeworkClicked(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        userId: String,
        userName: String,
        assignedOn: String,
        submittedOn: String,
        title: String,
        totalDidntStart: String,
        totalStudent: String,
        totalComplete: String
    ) {
        // The three totals are Strings and pass through as given.
        eventManager.trackCDHomeworkClicked(
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            userId,
            userName,
            assignedOn,
            submittedOn,
            title,
            totalDidntStart,
            totalStudent,
            totalComplete
        )
    }

    fun trackPreSelectionCardClicked(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        userId: String,
        userName: String,
        clickedVia: String,
        hwType: String,
        type:String,

        ) {
        // type is the last argument, after hwType.
        eventManager.trackPreSelectionCardClicked(
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            userId,
            userName,
            clickedVia,
            hwType,
            type
        )
    }

    fun trackTriggerInAppReviewPopup(lastHomeworkOrdinalTag: String,lastHWSubmission: Int) {
        // Unlike trackTriggerReviewPopup, this sends no user id or name.
        eventManager.trackTriggerInAppReviewPopup(lastHomeworkOrdinalTag,lastHWSubmission)
    }

    fun trackReviewNotPosted() {
        eventManager.trackReviewNotPosted()
    }

    fun trackReportTabOpened(
        className: String,
        section: String,
        subject: String,
        number: String,
        userId: String,
        userName: String,
        reportOf: String,
        reportOpenedAt: String
    ) {
        // reportOf and reportOpenedAt follow the user fields, matching the other report events.
        eventManager.trackReportTabOpened(
            className,
            section,
            subject,
            number,
            userId,
            userName,
            reportOf,
            reportOpenedAt
        )
    }

// Passes report-card, email sheet, referral, profile, drag-and-drop and question bank
// tracking calls on to the event manager.
        fun trackReportCardDownloadClicked(
            className: String,
            section: String,
            subject: String,
            number: String,
            userId: String,
            userName: String,
            reportOf: String,
            reportOpenedAt: String,
            reportCardName: String
        ) {
            // Same argument list as trackReportTabOpened, plus the report card name.
            eventManager.trackReportCardDownloadClicked(
                className, section, subject, number,
                userId, userName, reportOf, reportOpenedAt, reportCardName
            )
        }

        fun trackReportCardDownloadAttempted(
            className: String,
            section: String,
            subject: String,
            number: String,
            userId: String,
            userName: String,
            reportOf: String,
            reportOpenedAt: String,
            reportCardName: String,
            reportCardFormat: String,
            email: String,
            homeworkId: String
        ) {
            // The event manager takes homeworkId and email right after userId
            eventManager.trackReportCardDownloadAttempted(
                className, section, subject, number,
                userId, homeworkId, email, userName, reportOf, reportOpenedAt, reportCardName,
                reportCardFormat
            )
        }

        fun trackReportCardDownloaded(
            className: String,
            section: String,
            subject: String,
            number: String,
            userId: String,
            userName: String,
            reportOf: String,
            reportOpenedAt: String,
            reportCardName: String,
            reportCardFormat: String
        ) {
            // Arguments keep their declared order here, unlike trackReportCardDownloadAttempted.
            eventManager.trackReportCardDownloaded(
                className, section, subject, number,
                userId, userName, reportOf, reportOpenedAt, reportCardName, reportCardFormat
            )
        }

        fun trackEmailBottomSheetOpened(
            className: String,
            section: String,
            subject: String,
            number: String,
            userId: String,
            userName: String,
            reportOf: String,
            reportOpenedAt: String,
            reportCardName: String,
            reportCardFormat: String
        ) {
            // Same ten values as trackReportCardDownloaded, sent to the sheet-opened event.
            eventManager.trackEmailBottomSheetOpened(
                className, section, subject, number, userId,
                userName, reportOf, reportOpenedAt, reportCardName, reportCardFormat
            )
        }

        fun trackEmailBottomSheetClosed(
            className: String,
            section: String,
            subject: String,
            number: String,
            userId: String,
            userName: String,
            reportOf: String,
            reportOpenedAt: String,
            reportCardName: String,
            reportCardFormat: String
        ) {
            // Same values as the sheet-opened event.
            eventManager.trackEmailBottomSheetClosed(
                className, section, subject, number, userId,
                userName, reportOf, reportOpenedAt, reportCardName, reportCardFormat
            )
        }

        fun trackEmailBottomSheetSendReportClicked(
            className: String,
            section: String,
            subject: String,
            number: String,
            userId: String,
            userName: String,
            reportOf: String,
            reportOpenedAt: String,
            reportCardName: String,
            reportCardFormat: String,
            email: String
        ) {
            // email is added last, after the report card format.
            eventManager.trackEmailBottomSheetSendReportClicked(
                className, section, subject, number, userId,
                userName, reportOf, reportOpenedAt, reportCardName,
                reportCardFormat, email
            )
        }

        fun trackReferralOnWhatsapp(
            message: String,
            userNumber: String
        ) {
            // Forwards the share message and the user's number.
            eventManager.trackReferralOnWhatsapp(message, userNumber)
        }

        fun trackGenericEvent(event: String, params: JSONObject?) {
            // params may be null and is passed on unchanged.
            eventManager.trackGenericEvent(event, params)
        }

        fun updateTeacherProfile(name: String,
                                 gender: String,
                                 school: String,
                                 whatsappConsent: Boolean,
                                 schoolMedium: String,
                                 cityTown: String,
                                 board: String) {
            // Goes to the event manager, not to any profile endpoint.
            eventManager.updateTeacherProfile(name, gender, school, whatsappConsent, schoolMedium, cityTown, board)
        }

        fun trackDragAndDrop(
            questionId: String,
            initialPos: Int,
            finalPos: Int,
            homeworkType: String,
            flow: String,
            questionType: String
        ) {
            // Both positions are Ints. The other values identify the question, homework type and
            // flow.
            eventManager.trackDragAndDrop(
                questionId,
                initialPos,
                finalPos,
                homeworkType,
                flow,
                questionType
            )
        }

        fun trackQuestionBankScreen(screen: String) {
            // Forwards the screen name only.
            eventManager.trackQuestionBankScreen(screen)
        }

        fun trackQuestionBankCollectionOpened(setId: Int, studentId: Int) {
            // Both ids are Ints and are passed in set id, student id order.
            eventManager.trackQuestionBankCollectionOpened(setId,studentId)
        }
}
