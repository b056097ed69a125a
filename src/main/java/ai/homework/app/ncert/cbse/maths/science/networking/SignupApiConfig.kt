package ai.homework.app.ncert.cbse.maths.science.networking

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.generic.GenericResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherconsent.UserConsentViewModel.StudentDetailsRequestBody
import ai.homework.app.ncert.cbse.maths.science.model.AddTeacherQuestion
import ai.homework.app.ncert.cbse.maths.science.model.BooksModel
import ai.homework.app.ncert.cbse.maths.science.model.CheckAccountResponse
import ai.homework.app.ncert.cbse.maths.science.model.CheckVersion
import ai.homework.app.ncert.cbse.maths.science.model.ClassRooms
import ai.homework.app.ncert.cbse.maths.science.model.ClassRooms1
import ai.homework.app.ncert.cbse.maths.science.model.ClassStudents
import ai.homework.app.ncert.cbse.maths.science.model.CreateHomeWork
import ai.homework.app.ncert.cbse.maths.science.model.GetUrl
import ai.homework.app.ncert.cbse.maths.science.model.HomeWorkTimeline
import ai.homework.app.ncert.cbse.maths.science.model.Message
import ai.homework.app.ncert.cbse.maths.science.model.PhoneUploadResponse
import ai.homework.app.ncert.cbse.maths.science.model.ReferralEntry
import ai.homework.app.ncert.cbse.maths.science.model.SignUp
import ai.homework.app.ncert.cbse.maths.science.model.StudentData
import ai.homework.app.ncert.cbse.maths.science.model.StudentProfileDetails
import ai.homework.app.ncert.cbse.maths.science.model.StudentProfileDetailsForSubmission
import ai.homework.app.ncert.cbse.maths.science.model.StudentSubmissionModel
import ai.homework.app.ncert.cbse.maths.science.model.StudentSubmissionModel1
import ai.homework.app.ncert.cbse.maths.science.model.SubjectFillModel
import ai.homework.app.ncert.cbse.maths.science.model.Suggestions
import ai.homework.app.ncert.cbse.maths.science.model.TeacherAccount
import ai.homework.app.ncert.cbse.maths.science.model.TeacherResponseModal
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend calls of the older screens. Every call names the server (state.server, e.g.
 * "root2") as the first path segment.
 */
interface SignupApiConfig {

    @GET("{server}/homeworkDetail")
    fun getHomeworkDetail(@Path("server") server: String, @Query("homework_id") homeworkId: String): Call<StudentSubmissionModel>

    /**
     * Same query as getHomeworkDetail against homeworkDetail1; the nullable type argument only
     * changes Kotlin typing, since Retrofit's body() is null for any unsuccessful response
     * whatever the declared type.
     */
    @GET("{server}/homeworkDetail1")
    fun getHomeworkDetail1(@Path("server") server: String, @Query("homework_id") homeworkId: String): Call<StudentSubmissionModel1?>

    /**
     * buildNumber is sent as decimal text after homework_id, so 120 becomes build_number=120.
     */
    @GET("{server}/homeworkTimeline")
    fun getHomeworkTimeline(
        @Path("server") server: String,
        @Query("homework_id") homeworkId: String,
        @Query("build_number") buildNumber: Int
    ): Call<HomeWorkTimeline>

    @GET("{server}/studentStatusTimeline")
    fun studentStatusTimeline(@Path("server") server: String, @Query("homework_id") homeworkId: String): Call<StudentData>

    @GET("{server}/studentHomeworkDetail")
    fun studentHomeworkDetail(
        @Path("server") server: String,
        @Query("homework_id") homeworkId: String,
        @Query("student_id") studentId: String
    ): Call<StudentProfileDetails>

    @GET("{server}/studentHomeworkDetail1")
    fun studentHomeworkDetail1(
        @Path("server") server: String,
        @Query("homework_id") homeworkId: String,
        @Query("student_id") studentId: String
    ): Call<StudentProfileDetailsForSubmission>

    /**
     * Retrofit omits a query whose value is null, so passing only homeworkId = "7" sends just
     * homework_id=7, and passing neither requests the bare path.
     */
    @GET("{server}/uniqueHomeworkClassroom")
    fun uniqueHomeworkClassroom(
        @Path("server") server: String,
        @Query("classroom_id") classroomId: String? = null,
        @Query("homework_id") homeworkId: String? = null
    ): Call<CreateHomeWork>

    /**
     * The token goes into the Authorization header exactly as passed, so any scheme prefix must
     * already be part of it.
     */
    @GET("{server}/teacherClassroom")
    fun getTeacherClassroom(
        @Path("server") server: String,
        @Query("teacher_id") teacherId: String,
        @Header("Authorization") token: String
    ): Call<ClassRooms>

    /**
     * Parameter order does not matter to Retrofit; the annotations alone bind body and path, so
     * Body-first and Path-first methods build the same kind of request.
     */
    @POST("{server}/extendHomeworkDeadline")
    fun extendHomeworkDeadline(@Body body: RequestBody, @Path("server") server: String): Call<Message>

    @POST("{server}/deleteHomework")
    fun deleteHomeworkHandler(@Body body: RequestBody, @Path("server") server: String): Call<CreateHomeWork>

    /**
     * Any? makes Gson build generic maps, lists, strings, numbers or booleans instead of a model
     * class.
     */
    @POST("{server}/recordHomeworkShared")
    fun recordHomeworkShared(@Path("server") server: String, @Body body: RequestBody): Call<Any?>

    /**
     * This path has two segments after the server, giving base/server/hw/getSignedUrlForUpload.
     */
    @POST("{server}/hw/getSignedUrlForUpload")
    fun getSignedUrlForUpload(@Path("server") server: String, @Body body: RequestBody): Call<GetUrl>

    @POST("{server}/getSignedUrlForPDFAssignment")
    fun getSignedUrlForPDFAssignment(@Path("server") server: String, @Body body: RequestBody): Call<GetUrl>

    /**
     * ResponseBody skips the converter and holds the raw response stream, which the caller must
     * read or close to release the connection.
     */
    @POST("{server}/submitSubjectiveFeedback")
    fun submitSubjectiveFeedback(@Path("server") server: String, @Body body: RequestBody): Call<ResponseBody>

    /**
     * This body is a Kotlin object rather than a RequestBody, so the Gson converter serializes it
     * to JSON using its property names.
     */
    @POST("{server}/setStudentDetails")
    fun setStudentDetails(@Path("server") server: String, @Body body: StudentDetailsRequestBody): Call<GenericResponse>

    @POST("{server}/changeEntityToTeacher")
    fun changeEntityToTeacher(@Path("server") server: String, @Body body: RequestBody): Call<TeacherAccount>

    @POST("{server}/referralEntry")
    fun referralEntry(@Body body: RequestBody, @Path("server") server: String): Call<ReferralEntry>

    @POST("{server}/updateTeacherAccount")
    fun updateTeacherAccount(@Path("server") server: String, @Body body: RequestBody): Call<TeacherAccount?>

    @GET("{server}/classStudents")
    fun classStudents(@Path("server") server: String, @Query("classroom_id") classroomId: String): Call<ClassStudents>

    /**
     * A DELETE that carries the classroom id only in the query string and sends no body.
     */
    @DELETE("{server}/deleteClassroom")
    fun deleteClassroom(@Path("server") server: String, @Query("classroom_id") classroomId: String): Call<ClassRooms1>

    @POST("{server}/teacherClassroom")
    fun teacherClassroom(@Path("server") server: String, @Body body: RequestBody): Call<ClassRooms>

    /**
     * Posts to the same teacherClassroom path and body as teacherClassroom, differing only in the
     * nullable response type; getTeacherClassroom reads that path with GET instead.
     */
    @POST("{server}/teacherClassroom")
    fun teacherClassroom1(@Path("server") server: String, @Body body: RequestBody): Call<ClassRooms?>

    @POST("{server}/markAppReviewDone")
    fun notifyAppReviewSubmission(@Body body: RequestBody, @Path("server") server: String): Call<TeacherResponseModal?>

    @GET("{server}/chapterSuggestions")
    fun chapterSuggestions(
        @Path("server") server: String,
        @Query("subject") subject: String,
        @Query("class_name") className: String
    ): Call<Suggestions>

    @POST("{server}/addTeacherQuestion")
    fun addTeacherQuestion(@Body body: RequestBody, @Path("server") server: String): Call<AddTeacherQuestion>

    @GET("{server}/books")
    fun getBooks(
        @Path("server") server: String,
        @Query("subject") subject: String,
        @Query("class_name") className: String
    ): Call<BooksModel?>

    @GET("{server}/defaultClassSubjectFill")
    fun getDefaultClassSubjectFill(@Path("server") server: String, @Query("teacher_id") teacherId: String): Call<SubjectFillModel?>

    /**
     * checkTeacherAccount and checkIfAccountExist both send the number as phone_number but call
     * different paths and parse into different models.
     */
    @GET("{server}/checkTeacherAccount")
    fun checkTeacherAccount(@Path("server") server: String, @Query("phone_number") number: String): Call<PhoneUploadResponse>

    @GET("{server}/checkIfAccountExist")
    fun checkIfAccountExist(@Path("server") server: String, @Query("phone_number") number: String): Call<CheckAccountResponse>

    @POST("{server}/teacherSignup")
    fun teacherSignup(@Path("server") server: String, @Body body: RequestBody): Call<SignUp>

    @POST("{server}/teacherAccount")
    fun teacherAccount(@Path("server") server: String, @Body body: RequestBody): Call<TeacherAccount?>

    /**
     * The parameter is named serverType here but still fills the {server} segment, because
     * Retrofit binds by the annotation's name.
     */
    @GET("{server}/checkVersion")
    fun checkVersion(@Path("server") serverType: String, @Query("code") code: String): Call<CheckVersion>
}
