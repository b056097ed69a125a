/*
 * Declares the Retrofit HTTP contract the teacher app uses to reach its backend for classrooms,
 * homework, question banks, worksheets, reports, uploads and analytics events. Each method maps to
 * a relative path under a ts/prod, ts/v2 or ts/v3 prefix, which Retrofit resolves against the base
 * URL of the instance that creates the interface. Two calling styles coexist. Non-suspend methods
 * return LiveData<Resource<T>> and depend on a call adapter registered for that type, while
 * suspend methods return the decoded body directly and throw on failure. Several endpoints are
 * reached through more than one method that differ only in calling style or in the request type
 * sent, and callers pass the auth token and identifiers on every call.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.network

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.quiz_home.QuizPresentResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.HomeExploreSectionRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.UsageHomeResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.ClassSectionResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass.ClassCreatedResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass.CreateClassRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.BulkClassroomRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.ClassroomResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.GetClassroomByIdResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.update_classroom.UpdateTeacherClassroomRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.update_classroom.UpdateTeacherClassroomResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.GetClassroomHomeworkResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.get_classroom_students.GetClassroomStudentsResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.get_homework.GetClassroomHomeworksResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.ContentReportRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.ContentReportRequestResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.request.FileHomeworkCorrectionRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.response.FileHomeworkCorrectionResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.event.MixPanelEventTeacherReqBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.document.DocumentRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.document.DocumentResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents.CreateDocumentsRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents.DocumentsResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.send_report_email.SendWorksheetReportEmailRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.send_report_email.SendWorksheetReportEmailResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet.WorksheetDetailsRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet.WorksheetRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet.WorksheetResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet.WorksheetWithSubmissionRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_books.WorksheetBooksRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_books.WorksheetBooksResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_homework.WorksheetHomeworkRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_homework.WorksheetHomeworkResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_leaderboard.WorksheetTeacherLeaderboardRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_leaderboard.WorksheetTeacherLeaderboardResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_submission.WorksheetTeacherSubmission
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_submission.WorksheetTeacherSubmissionResponseDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home.ExploreSectionResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.CreateHomeworkRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.HomeworkCreatedResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.PDFHomeworkCreatedResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_details.delete_classroom.DeleteClassroomResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_question_source.HomeworkQuestionSourceResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.attempt_question.AttemptedCountResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.difficult_question.DifficultQuestionResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.difficult_question.request.DifficultQuestionRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.InteractiveReportEmailResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.InteractiveReportResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.request.InteractiveReportEmailRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.request.InteractiveReportRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.leaderboards.LeaderBoardResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.leaderboards.request.LeaderBoardRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.CreateHomeworkPreviewRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.HomeworkPreviewResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.in_app_review.InAppReviewRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.in_app_review.TeacherAppReviewResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionsRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.GetBooksResponseData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.GetCollectionResponseData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.GetSubTopicQuestionsResponseData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.book_notification.AddBookNotificationRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.book_notification.AddBookNotificationResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question.AddTeacherQuestionRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question.AddTeacherQuestionResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question.ChapterSuggestionResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.MarkDistributionQuestionResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.MarksDistributionBookResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.MarksDistributionQuestionRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.MarksDistributionQuestionRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.worksheet.WorksheetCreationInfoDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.referral_users.GetReferralUsersResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports.ClassReportResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports.HomeworkReportCSVResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports.HomeworkReportResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.signed_url.GetSignedUrlRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.signed_url.GetSignedUrlResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission.MarkAsViewedRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission.MarkSubmissionViewedResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.update_teacher.TeacherUpdateRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.update_teacher.TeacherUpdateRequestResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.RemoveStudentFromClassRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.RemoveStudentFromClassResponseBody
import ai.homework.app.ncert.cbse.maths.science.model.ClassRooms

import androidx.lifecycle.LiveData

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime from annotations alone, so the verbs, paths, query
 * names and header names below make up the whole wire contract. Retrofit fails to build any method
 * returning LiveData<Resource<...>> unless a call adapter factory for that type is registered.
 * Suspend methods need no adapter; they throw HttpException for non-2xx replies and IOException
 * for network failures.
 */
interface OldNetworkService {

    /**
     * Fetches one classroom by id, sent as ?classroom_id=... with the value URL-encoded by
     * Retrofit. No Authorization parameter is declared here.
     */
    @GET("ts/prod/classroom")
    fun getClassroomById(@Query("classroom_id") classroomId: String): LiveData<Resource<GetClassroomByIdResponse>>

    @Multipart
    @POST("ts/v2/classroom/fileHomeworks")
    fun createFileHomework(
        @Header("Authorization") authToken: String,
        @PartMap() partMap: Map<String, @JvmSuppressWildcards okhttp3.RequestBody>,
        @Part file: MultipartBody.Part
    ): LiveData<Resource<PDFHomeworkCreatedResponse>>

    /**
     * Posts the teacher update as a body serialized by the registered converter. Being suspend, it
     * returns the parsed response or throws.
     */
    @POST("ts/prod/updateTeacherAccount")
    suspend fun updateTeacherAccount(@Body body: TeacherUpdateRequestBody): TeacherUpdateRequestResponse

    /**
     * Creates a classroom. getAllTeacherClassrooms reaches the same path with GET instead of POST.
     * The Authorization value is sent exactly as given, so any scheme prefix must already be part
     * of authHeader.
     */
    @POST("ts/v2/teacher/classrooms")
    fun createClass(
        @Header("Authorization") authHeader: String,
        @Body createClassRequestBody: CreateClassRequestBody
    ): LiveData<Resource<ClassCreatedResponse>>

    /**
     * Deletes a classroom identified by a query value rather than a body. A non-2xx status
     * surfaces as a thrown exception rather than as a DeleteClassroomResponse.
     */
    @DELETE("ts/prod/deleteClassroom")
    suspend fun deleteClassroom(@Query("classroom_id") classroomId: String): DeleteClassroomResponse

    /**
     * Loads the home explore section from the v3 endpoint, with the request as a POST body.
     * authHeader is nullable; when it is null, Retrofit omits the Authorization header instead of
     * sending an empty one.
     */
    @POST("ts/v3/teacher/home")
    suspend fun getHomeExploreSectionData(
        @Body homeExploreSectionRequest: HomeExploreSectionRequest,
        @Header("Authorization") authHeader: String?
    ): ExploreSectionResponseBody

    /**
     * Loads home usage data from the v2 GET endpoint. Unlike getHomeExploreSectionData, the token
     * is required here. buildNumber is sent in decimal, so 120 becomes build_number=120.
     */
    @GET("ts/v2/teacher/home")
    fun getHomeData(
        @Header("Authorization") authToken: String,
        @Query("teacher_id") teacherId: String,
        @Query("build_number") buildNumber: Int
    ):
            LiveData<Resource<UsageHomeResponse>>

    /**
     * Lists a teacher's classrooms. getClassSections uses the same GET path with class_name and
     * subject added, and decodes the reply into a different type.
     */
    @GET("ts/v2/teacher/classrooms")
    fun getAllTeacherClassrooms(
        @Header("Authorization") authHeader: String,
        @Query("teacher_id") teacherId: String,
    ): LiveData<Resource<ClassroomResponse>>

    /**
     * Enrols several classrooms in one POST and decodes the reply into the same ClassroomResponse
     * type that getAllTeacherClassrooms returns.
     */
    @POST("ts/v2/teacher/classrooms/bulk")
    fun enrolClassroomsInBulk(
        @Header("Authorization") authHeader: String,
        @Body body: BulkClassroomRequest
    ): LiveData<Resource<ClassroomResponse>>

    /**
     * Reads a teacher's classrooms from the ts/prod endpoint, keyed by teacher id and registration
     * id. updateTeacherClassroom sends POST to this same path.
     */
    @GET("ts/prod/teacherClassroom")
    fun getTeacherClassroom(
        @Query("teacher_id") teacherId: String,
        @Query("registration_id") registrationId: String
    ): LiveData<Resource<ClassRooms>>

    /**
     * Returns homework for a classroom from the ts/prod endpoint. It differs from
     * getClassroomHomework below, which pages results and filters them by state.
     */
    @GET("ts/prod/uniqueHomeworkClassroom")
    suspend fun getClassroomHomeworks(@Query("classroom_id") classroomId: String): GetClassroomHomeworkResponse

    /**
     * Pages through a classroom's homework filtered by state. limit sets the page size and skip
     * the offset, so with limit 10 the third page uses skip 20. The nullable return type lets
     * Retrofit return null when a reply has no body, such as a 204, rather than throwing, so
     * callers must handle null. A null authHeader drops the header.
     */
    @GET("ts/v2/teacher/classroom/homeworks")
    suspend fun getClassroomHomework(
        @Query("classroom_id") classroomId: String,
        @Query("state") state: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Header("Authorization") authHeader: String?
    ): GetClassroomHomeworksResponse?

    @GET("ts/prod/classStudents")
    suspend fun getClassStudents(
        @Query("classroom_id") classroomId: String
    ): GetClassroomStudentsResponse

    /**
     * Loads books with their chapter maps for a subject and class. When homeworkType is null,
     * Retrofit leaves the homework_type query out of the URL entirely. Booleans go out as the text
     * true or false.
     */
    @GET("ts/prod/booksWithChapterMap")
    suspend fun getBooks(
        @Query("only_book_info") onlyBookInfo: Boolean,
        @Query("homework_type") homeworkType: String?,
        @Query("subject") subject: String,
        @Query("class_name") className: String,
        @Query("teacher_id") teacherId: String,
        @Query("include_worksheet") includeWorksheet: Boolean,
        @Query("build_number") buildNumber: Int
    ): GetBooksResponseData

    /**
     * Uses the same path as getBooks but selects a single book by book_id and sends
     * is_teacher_book. Here homework_type is non-null, so it is always present in the URL.
     */
    @GET("ts/prod/booksWithChapterMap")
    suspend fun getBookWithChaptersMapped(
        @Query("is_teacher_book") isTeacherBook: Boolean,
        @Query("book_id") bookId: String,
        @Query("homework_type") homeworkType: String,
        @Query("teacher_id") teacherId: String,
        @Query("build_number") buildNumber: Int
    ): GetBooksResponseData

    /**
     * Fetches chapter suggestions for one subject and class pair, with both sent as query values.
     */
    @GET("ts/prod/chapterSuggestions")
    suspend fun getChapterSuggestions(
        @Query("subject") subject: String,
        @Query("class_name") className: String
    ): ChapterSuggestionResponse


    /**
     * Hits the same path with the same queries as getSubtopicQuestions. The result arrives through
     * the LiveData adapter wrapped in Resource, rather than being returned or thrown by a suspend
     * call.
     */
    @GET("ts/prod/chapterSubTopicQuestions")
    fun chapterSubTopicQuestions(
        @Query("chapter_id") chapterId: String,
        @Query("sub_topic") subTopic: String
    ): LiveData<Resource<GetSubTopicQuestionsResponseData>>


    /**
     * Suspend counterpart of chapterSubTopicQuestions. It returns the parsed questions or throws
     * on a failed call.
     */
    @GET("ts/prod/chapterSubTopicQuestions")
    suspend fun getSubtopicQuestions(
        @Query("chapter_id") chapterId: String,
        @Query("sub_topic") subTopic: String
    ): GetSubTopicQuestionsResponseData

    /**
     * Forwards an analytics event through the backend proxy. With no declared return type, the
     * suspend function returns Unit and Retrofit discards the reply body. A null authHeader omits
     * the header. Among the ts/prod paths here, only this one declares an Authorization parameter.
     */
    @POST("ts/prod/sg/proxyAnalyticsEvent")
    suspend fun fireMixpanelEventOnTeacherAccount(
        @Body body: MixPanelEventTeacherReqBody,
        @Header("Authorization") authHeader: String?
    )

    @PUT()
    suspend fun uploadImage(@Url url: String, @Body image: RequestBody): String

    @POST("ts/prod/hw/getSignedUrlForUpload")
    suspend fun getUploadUrl(@Body body: GetSignedUrlRequest): GetSignedUrlResponse

    /**
     * Posts marks-distribution data to the worksheet creation endpoint. It decodes the reply into
     * the same GetSubTopicQuestionsResponseData type that the subtopic question lookups return.
     */
    @POST("ts/prod/createWorksheet")
    suspend fun generateWorksheet(@Body body: MarksDistributionQuestionRequestData): GetSubTopicQuestionsResponseData

    /**
     * Reads the worksheet creation options for one subject and class.
     */
    @GET("ts/prod/worksheetCreationInfo")
    suspend fun getWorkSheetCreationInfo(
        @Query("subject") subject: String,
        @Query("class_name") className: String
    ): WorksheetCreationInfoDTO

    /**
     * Fetches a homework report through the LiveData adapter. getHomeworkReportsCSV takes the same
     * arguments and targets the csv sub-path.
     */
    @GET("ts/v2/report/homework")
    fun getHomeworkReports(
        @Header("Authorization") authHeader: String,
        @Query("homework_id") homeworkId: String
    ): LiveData<Resource<HomeworkReportResponse>>

    /**
     * Fetches the CSV form of the homework report. The reply is still decoded by the converter
     * into HomeworkReportCSVResponse rather than returned as raw text.
     */
    @GET("ts/v2/report/homework/csv")
    fun getHomeworkReportsCSV(
        @Header("Authorization") authHeader: String,
        @Query("homework_id") homeworkId: String
    ): LiveData<Resource<HomeworkReportCSVResponse>>



    /**
     * Checks whether quiz content exists for a class and subject. The query is named subject, but
     * it is fed from subjectName.
     */
    @GET("ts/v2/quiz/hasContent")
    fun isQuizPresent(
        @Header("Authorization") authToken: String,
        @Query("class_name") className: String,
        @Query("subject") subjectName: String
    ): LiveData<Resource<QuizPresentResponse>>

    /**
     * Generates quiz questions from a marks-distribution request. A null authHeader drops the
     * Authorization header.
     */
    @POST("ts/v2/marks_distribution/questions")
    suspend fun generateQuiz(
        @Body body: MarksDistributionQuestionRequest,
        @Header("Authorization") authHeader: String?
    ): MarkDistributionQuestionResponse

    /**
     * Saves a teacher-authored question. No Authorization parameter is declared.
     */
    @POST("ts/prod/addTeacherQuestion")
    suspend fun addTeacherQuestion(@Body body: AddTeacherQuestionRequestBody): AddTeacherQuestionResponseBody

    /**
     * Loads books for marks distribution. app defaults to "android" at the Kotlin call site, and
     * Retrofit sees only the value actually passed. Because authHeader follows the defaulted app
     * parameter, callers that rely on the default must pass authHeader by name. A null
     * homeworkType drops the type query.
     */
    @GET("ts/v2/marks_distribution/book")
    suspend fun getMarksDistributionBookData(
        @Query("teacher_id") teacherId: String,
        @Query("build_number") buildNumber: Int,
        @Query("subject") subject: String,
        @Query("class_name") className: String,
        @Query("type") homeworkType: String?,
        @Query("app") app: String = "android",
        @Header("Authorization") authHeader: String
    ): MarksDistributionBookResponse

    /**
     * Posts a leaderboard request for a homework, with the body selecting the homework. The token
     * is mandatory.
     */
    @POST("ts/v2/report/homework/leaderboards")
    suspend fun getHomeworkLeaderBoard(
        @Header("Authorization") authHeader: String,
        @Body body: LeaderBoardRequestBody
    ): LeaderBoardResponseBody

    /**
     * Posts a request for per-question difficulty data on a homework. The header comes first, in
     * the same order as getHomeworkLeaderBoard.
     */
    @POST("ts/v2/report/homework/questions_difficulty")
    suspend fun getHomeworkDifficultQuestion(
        @Header("Authorization") authHeader: String,
        @Body body: DifficultQuestionRequestBody
    ): DifficultQuestionResponseBody

    /**
     * Requests an interactive report on the sg sub-path. No Authorization parameter is declared.
     */
    @POST("ts/prod/sg/getReport")
    suspend fun getInteractiveReport(@Body body: InteractiveReportRequestBody): InteractiveReportResponseBody

    /**
     * Posts to the sendReportEmail endpoint and returns its acknowledgement body.
     */
    @POST("ts/prod/sg/sendReportEmail")
    suspend fun getInteractiveReportEmail(@Body body: InteractiveReportEmailRequestBody): InteractiveReportEmailResponseBody

    /**
     * Reports completion of the in-app review to the markAppReviewDone endpoint.
     */
    @POST("ts/prod/markAppReviewDone")
    suspend fun notifyAppReviewed(@Body body: InAppReviewRequestBody): TeacherAppReviewResponse

    /**
     * LiveData form of marking submissions viewed. It uses the same endpoint and body as
     * markSubmissionsAsViewedViaFlow, with the token passed first.
     */
    @POST("ts/v2/submission/markAsViewed")
    fun markSubmissionsAsViewed(
        @Header("Authorization") authHeader: String,
        @Body body: MarkAsViewedRequestBody
    ): LiveData<Resource<MarkSubmissionViewedResponseBody>>

    /**
     * Suspend form of markSubmissionsAsViewed, callable from a coroutine or flow builder. The
     * parameter order is body then header, the reverse of the LiveData form.
     */
    @POST("ts/v2/submission/markAsViewed")
    suspend fun markSubmissionsAsViewedViaFlow(
        @Body body: MarkAsViewedRequestBody,
        @Header("Authorization") authHeader: String
    ): MarkSubmissionViewedResponseBody

    /**
     * Files a content report. No Authorization parameter is declared on this v2 path.
     */
    @POST("ts/v2/content/report")
    suspend fun addContentReport(@Body body: ContentReportRequestBody): ContentReportRequestResponse

    /**
     * Looks up referral users by phone number. The number is sent as a query value, so it appears
     * in the request URL.
     */
    @GET("ts/v2/referral/users")
    suspend fun getReferralUsers(
        @Query("phone_number") phoneNumber: String,
    ): GetReferralUsersResponse

    /**
     * Marks a file-homework submission as corrected and returns the result through the LiveData
     * adapter.
     */
    @POST("ts/v2/fileHomework/submission/markAsCorrected")
    fun submitPDFAssignmentCorrection(
        @Header("Authorization") authHeader: String,
        @Body body: FileHomeworkCorrectionRequest
    ): LiveData<Resource<FileHomeworkCorrectionResponse>>

    /**
     * LiveData form of generating a PDF from questions. generateQuestionsToPDFSuspend hits the
     * same endpoint with identical arguments.
     */
    @POST("ts/v2/questions/generatePdf")
    fun generateQuestionsToPDF(
        @Header("Authorization") authHeader: String,
        @Body body: PdfQuestionsRequestBody
    ): LiveData<Resource<PdfQuestionResponseBody>>

    /**
     * Suspend form of generateQuestionsToPDF. It returns the parsed PdfQuestionResponseBody
     * directly or throws.
     */
    @POST("ts/v2/questions/generatePdf")
    suspend fun generateQuestionsToPDFSuspend(
        @Header("Authorization") authHeader: String,
        @Body body: PdfQuestionsRequestBody
    ): PdfQuestionResponseBody


    /**
     * Reads attempt counts for a homework, by attempt type. When sendEmailAt is null, send_email
     * is left out of the URL; any non-null string is sent exactly as given.
     */
    @GET("ts/v2/report/homework/attempt_counts")
    suspend fun getAttemptCount(
        @Header("Authorization") authHeader: String,
        @Query("homework_id") homeworkId: String,
        @Query("attempt_type") attemptType: String,
        @Query("send_email") sendEmailAt: String?
    ): AttemptedCountResponseBody

    /**
     * Loads a homework together with its question source, identified by a source id and source
     * type pair.
     */
    @GET("ts/v2/homework/questions_source")
    suspend fun getHomeworkWithQuestionSource(
        @Header("Authorization") authHeader: String,
        @Query("source_id") sourceId: String,
        @Query("source_type") sourceType: String
    ): HomeworkQuestionSourceResponseBody

    /**
     * Registers a book notification request. No Authorization parameter is declared.
     */
    @POST("ts/prod/addBookNotification")
    suspend fun addBookNotification(@Body body: AddBookNotificationRequestBody): AddBookNotificationResponseBody

    /**
     * Fetches a class report for one classroom over a from-to range in a chosen format. All five
     * query values are non-null Strings and are sent verbatim, so any date or format conversion
     * happens before the call.
     */
    @GET("ts/v2/report/class")
    fun getClassReport(
        @Header("Authorization") authHeader: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("homework_type") homework_type: String,
        @Query("format") format: String,
        @Query("classroom_id") classroomId: String
    ): LiveData<Resource<ClassReportResponse>>

    /**
     * Shares GET ts/v2/teacher/classrooms with getAllTeacherClassrooms but adds class_name and
     * subject filters. It decodes into ClassSectionResponseBody, so the two methods are not
     * interchangeable.
     */
    @GET("ts/v2/teacher/classrooms")
    fun getClassSections(
        @Header("Authorization") authToken: String,
        @Query("class_name") className: String,
        @Query("subject") subjectName: String,
        @Query("teacher_id") teacherId: String
    ): LiveData<Resource<ClassSectionResponseBody>>

    /**
     * LiveData form of homework creation. generateUniqueHomework posts the same request type to
     * the same path as a suspend call.
     */
    @POST("ts/v2/classroom/homeworks")
    fun createHomework(
        @Header("Authorization") authHeader: String,
        @Body createHomeworkRequest: CreateHomeworkRequest
    ): LiveData<Resource<HomeworkCreatedResponse>>

    /**
     * Posts a homework preview request to the preview endpoint. The body comes first and the
     * required header second.
     */
    @POST("ts/v2/homework/preview")
    suspend fun generateHomeworkPreview(
        @Body createHomeworkPreviewRequest: CreateHomeworkPreviewRequest,
        @Header("Authorization") authHeader: String
    ):
            HomeworkPreviewResponse

    /**
     * Suspend form of createHomework, with the same path, the same CreateHomeworkRequest and the
     * same response type.
     */
    @POST("ts/v2/classroom/homeworks")
    suspend fun generateUniqueHomework(
        @Header("Authorization") authHeader: String,
        @Body createHomeworkRequest: CreateHomeworkRequest
    ):
            HomeworkCreatedResponse

    /**
     * Removes a student from a class by POSTing to removeStudentSubscribe. Its request and
     * response types live in the ui.classroom_details package.
     */
    @POST("ts/v2/removeStudentSubscribe")
    suspend fun deleteClassStudent(
        @Header("Authorization") authHeader: String,
        @Body body: RemoveStudentFromClassRequestBody
    ): RemoveStudentFromClassResponseBody

    /**
     * Fetches a collection with its book list by collection id. No Authorization parameter is
     * declared.
     */
    @GET("ts/v2/collection/books")
    suspend fun getCollectionwithBookList(@Query("collection_id") collectionId: String): GetCollectionResponseData

    /**
     * Fetches worksheets using a CreateDocumentsRequest. getDocuments sends the same request type
     * and receives the same response type from a different path.
     */
    @POST("ts/v3/getWorksheets")
    suspend fun getWorksheets(
        @Body createWorksheetsRequest: CreateDocumentsRequest,
        @Header("Authorization") authHeader: String): DocumentsResponseDTO

    /**
     * Fetches worksheet books for a class and subject, with the selection sent in a POST body
     * rather than as query values.
     */
    @POST("ts/v3/getWorksheetsViaClassSubject")
    suspend fun getWorksheetsViaClassSubject(
        @Body worksheetBooksRequest: WorksheetBooksRequest,
        @Header("Authorization") authHeader: String
    ): WorksheetBooksResponseDTO

    /**
     * Fetches a single document selected by the request body.
     */
    @POST("ts/v3/getDocumentOne")
    suspend fun getDocument(
        @Body documentRequest: DocumentRequest,
        @Header("Authorization") authHeader: String): DocumentResponseDTO

    /**
     * Fetches a list of documents. It shares its request and response types with getWorksheets.
     */
    @POST("ts/v3/getDocuments")
    suspend fun getDocuments(
        @Body createDocumentsRequest: CreateDocumentsRequest,
        @Header("Authorization") authHeader: String): DocumentsResponseDTO

    /**
     * Fetches the homework linked to a worksheet, with the token required.
     */
    @POST("ts/v3/getWorksheetHomework ")
    suspend fun getWorksheetHomework(
        @Body worksheetHomeworkRequest: WorksheetHomeworkRequest,
        @Header("Authorization") authHeader: String): WorksheetHomeworkResponseDTO

    /**
     * This method, getWorksheetDetails and getWorksheetWithSubmission all POST to
     * ts/v3/getWorksheetOne and decode WorksheetResponseDTO. They differ only in which request
     * type is serialized as the body, so the body's fields decide what the server includes in the
     * reply.
     */
    @POST("ts/v3/getWorksheetOne")
    suspend fun getWorksheet(
        @Body worksheetRequest: WorksheetRequest,
        @Header("Authorization") authHeader: String): WorksheetResponseDTO

    /**
     * Same endpoint as getWorksheet, sent with a WorksheetDetailsRequest body.
     */
    @POST("ts/v3/getWorksheetOne")
    suspend fun getWorksheetDetails(
        @Body worksheetDetailsRequest: WorksheetDetailsRequest,
        @Header("Authorization") authHeader: String): WorksheetResponseDTO

    /**
     * Same endpoint as getWorksheet, sent with a WorksheetWithSubmissionRequest body.
     */
    @POST("ts/v3/getWorksheetOne")
    suspend fun getWorksheetWithSubmission(
        @Body worksheetRequest: WorksheetWithSubmissionRequest,
        @Header("Authorization") authHeader: String): WorksheetResponseDTO

    /**
     * Fetches teacher submission data for a worksheet, selected by the WorksheetTeacherSubmission
     * body.
     */
    @POST("ts/v3/getWorksheetTeacherSubmission")
    suspend fun getWorksheetTeacherSubmission(
        @Body worksheetTeacherSubmission: WorksheetTeacherSubmission,
        @Header("Authorization") authHeader: String): WorksheetTeacherSubmissionResponseDTO

    /**
     * Fetches the teacher leaderboard for a worksheet, with the selection carried in the request
     * body.
     */
    @POST("ts/v3/getWorksheetTeacherLeaderboard")
    suspend fun getWorksheetTeacherLeaderboard(
        @Body worksheetTeacherLeaderboardRequest: WorksheetTeacherLeaderboardRequest,
        @Header("Authorization") authHeader: String): WorksheetTeacherLeaderboardResponseDTO

    /**
     * Asks the backend to send a worksheet report email and returns its acknowledgement.
     */
    @POST("ts/v3/sendWorksheetReportEmail")
    suspend fun sendWorksheetReportEmail(
        @Body sendWorksheetReportEmailRequest: SendWorksheetReportEmailRequest,
        @Header("Authorization") authHeader: String): SendWorksheetReportEmailResponse

    /**
     * POSTs to the same teacherClassroom path that getTeacherClassroom reads with GET. No
     * Authorization parameter is declared.
     */
    @POST("ts/prod/teacherClassroom")
    suspend fun updateTeacherClassroom(@Body body: UpdateTeacherClassroomRequestBody): UpdateTeacherClassroomResponseBody

}
