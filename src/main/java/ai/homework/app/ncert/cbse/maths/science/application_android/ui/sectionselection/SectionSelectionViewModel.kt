/*
 * Backs a section-selection screen that shares homework with a chosen classroom. Section lookups,
 * JSON homework creation, profile reads and analytics events go straight to HomeRepository and
 * come back as its LiveData or values. createHomeworkRequest rebuilds a request for one classroom,
 * keeping or clearing fields by homework type. updateData keeps at most one classroom selected and
 * republishes the list. PDF homework goes through OldRepository as a multipart upload built from
 * the mutable fields below, so those fields must be set, and the PDF cached, before
 * createPDFHomework is called.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.parent.Parent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.school.School
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher.Teacher
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.tutor.Tutor
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.ClassSectionResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.CreateHomeworkRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Data
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.HomeworkCreatedResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.HomeworkMetaData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.PDFHomeworkCreatedResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.Tokens
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.model.InitState

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.paperdb.Paper

import java.io.File
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SectionSelectionViewModel(private val homeRepository: HomeRepository, private val oldRepository: OldRepository) : BaseViewModel() {

    /**
     * Sent as the text "true" or "false" in the partial_submission part.
     */
    var isPartialSubmissionAllowed = false
    /**
     * Serves both as the homework_id part and as the base name of the cached PDF that is uploaded.
     */
    var uniqueHomeworkId = ""
    var selectedFileUri: Uri? = null
    var classroomId = ""
    var teacherID = ""
    var title = ""
    /**
     * These defaults are sent in the multipart upload unless a caller overwrites them; the JSON
     * path ignores them and sets its own state.
     */
    var state="shared"
    var deadlineDate="";    var deadlineTime="";
    var homeworkType="pdf_assignment"

    /**
     * Holds the classrooms the screen shows; classRoomLiveData is given this same list instance,
     * not a copy.
     */
    var classRoomArrayList = arrayListOf<Classroom>()
    val classRoomLiveData = MutableLiveData<ArrayList<Classroom>>()

    val teacherIdForRequest = MutableLiveData<String>()

    fun checkIfSectionExists(className: String, subjectName: String, teacherId: String): LiveData<Resource<ClassSectionResponseBody>> {
        return homeRepository.getSections(className, subjectName, teacherId)
    }

    fun createHomework(createHomeworkRequest: CreateHomeworkRequest): LiveData<Resource<HomeworkCreatedResponse>> {
        return homeRepository.createHomework(createHomeworkRequest)
    }
    /**
     * Requires homeworkRequest.data and its homeworkType to be non-null, since the !! operators
     * throw otherwise. For example, a "quiz" with no duration, start date or answer-key setting
     * becomes quizDuration 0, startDate "", startTimeString "", showAnswerKeyAfter "deadline" and
     * no collection or worksheet distributions.
     */
    fun createHomeworkRequest(
        teacherId: String, classRoomId: String, homeworkRequest: CreateHomeworkRequest
    ): CreateHomeworkRequest {


        // Which kind of homework is being shared

        val isInteractiveQuiz = homeworkRequest.data?.homework?.homeworkType== "interactive_quiz"
        // All flags test the same string, so at most one is true; an unrecognised type leaves all
        // five false.
        val isHomework = homeworkRequest.data?.homework?.homeworkType== "homework"
        val isQuiz = homeworkRequest.data?.homework?.homeworkType== "quiz"
        val isWorksheet = homeworkRequest.data?.homework?.homeworkType== "worksheet"
        val isWorksheetHomework= homeworkRequest.data?.homework?.homeworkType== "worksheet_homework"

        // Quizzes without a duration and unknown types get 0, the other known types none
        val quizDuration = when {
            // An interactive quiz keeps its duration as given, even when that is null.
            isInteractiveQuiz -> homeworkRequest.data!!.homework.quizDuration
            isQuiz -> if (homeworkRequest.data!!.homework.quizDuration != null) {
                homeworkRequest.data!!.homework.quizDuration
            } else {
                0
            }
            isHomework || isWorksheet || isWorksheetHomework -> null
            else -> 0
        }
        // Collection distributions are kept only for interactive quizzes and cleared for every
        // other type.
        val collectionDistribution = when {
            isInteractiveQuiz  -> homeworkRequest.data!!.homework.collectionDistribution
            else -> null
        }

        val worksheetsDistribution = when {
            isWorksheetHomework  -> homeworkRequest.data!!.homework.worksheetsDistribution
            else -> null
        }
        // Question distributions are copied for every type, unlike the two distributions above.
        val questionDistributions = homeworkRequest.data?.homework?.questionDistributions

        // Start date and time apply only to quizzes
        val startDate = when {
            // Quizzes of both kinds turn a missing start date into ""; all other types send none.
            isInteractiveQuiz-> homeworkRequest.data!!.homework.startDate ?: ""
            isQuiz -> homeworkRequest.data!!.homework.startDate ?: ""
            else -> null
        }

        val startTimeString = when {
            isQuiz || isInteractiveQuiz -> homeworkRequest.data!!.homework.startTimeString ?: ""
            else -> null
        }
        val allowLateSubmission = homeworkRequest.data?.homework?.allowLateSubmission ?: false

        // Interactive quizzes always get "deadline" whatever the input says. The other known types
        // keep their own setting, or fall back to "deadline", and unknown types get null.
        val showAnswerKeyAfter = when {
            isInteractiveQuiz -> "deadline"
            isWorksheetHomework -> homeworkRequest.data?.homework?.showAnswerKeyAfter ?: "deadline"
            isWorksheet -> homeworkRequest.data?.homework?.showAnswerKeyAfter ?: "deadline"
            isQuiz || isHomework -> homeworkRequest.data!!.homework.showAnswerKeyAfter ?: "deadline"
            else -> null
        }


        // Homework takes its arguments by position here, so this order must match its constructor.
        // A missing class name or subject becomes "", missing questions become an empty list, and
        // state is always "shared" no matter what the state field holds.
        return CreateHomeworkRequest(data = Data(homework = Homework(homeworkRequest.data?.homework?.className?:"",
            homeworkRequest.data?.homework?.subject?:"",
            teacherId,
            classRoomId, homeworkRequest.data!!.homework.homeworkId,
            homeworkRequest.data!!.homework.title,
            homeworkRequest.data!!.homework.partialSubmission,
            homeworkRequest.data!!.homework.questionsWithType ?: listOf(),
            homeworkRequest.data!!.homework.deadline,
            homeworkRequest.data!!.homework.dueTimeString,
            homeworkRequest.data?.homework?.homeworkType!!,
            "shared",
            quizDuration,
            startDate,
            startTimeString,
            showAnswerKeyAfter,
            null,
            metadata = HomeworkMetaData(homeworkInstructions = homeworkRequest.data?.homework?.metadata?.homeworkInstructions),
            questionDistributions = questionDistributions,
            collectionDistribution = collectionDistribution,
            worksheetsDistribution = worksheetsDistribution,
            allowLateSubmission = allowLateSubmission)))

    }


    /**
     * Uses the repository's user id first and turns to the persisted state only when that id is
     * null or empty.
     */
    private fun getTeacherId(): String? {
        val userId = homeRepository.getUserId()
        return if (userId.isNullOrEmpty()) {
            getIdFromPaper()
        } else {
            userId
        }
    }

    // Falls back to the teacher id kept in the persisted user state
    private fun getIdFromPaper(): String {
        // Reads the "user_state" entry with InitState.state as the default; the !! throws if the
        // read still yields null.
        return Paper.book().read("user_state", InitState.state)!!.user.teacherId
    }

    /**
     * Stores only the access token; a null tokens object or a null access token throws at the !!.
     */
    fun saveTokens(tokens: Tokens?) {
        homeRepository.saveToken(tokens?.accessToken!!)
    }

    fun getUserType(): Int {
        return homeRepository.getUserType()
    }

    fun getTeacherProfile(): LiveData<Teacher> {
        return homeRepository.getTeacherProfile()
    }

    fun getTutorProfile(): LiveData<Tutor> {
        return homeRepository.getTutor()
    }

    fun getParentProfile(): LiveData<Parent> {
        return homeRepository.getParent()
    }

    fun getSchoolProfile(): LiveData<School> {
        return homeRepository.getSchool()
    }

    /**
     * Clears the flag on every listed classroom, then flips the flag on the one passed in. At most
     * one item is left selected.
     */
    fun updateData(classRoom: Classroom) {
        for (item in classRoomArrayList) {
            item.isSelected = 0
        }
        classRoom.isSelected = if (classRoom.isSelected == 1) {
            0
        } else {
            1
        }
        // contains and indexOf compare with equals, so an equal classroom replaces the listed
        // entry in place; one with no match is appended.
        if (classRoomArrayList.contains(classRoom)) {
            classRoomArrayList[classRoomArrayList.indexOf(classRoom)] = classRoom
        } else {
            classRoomArrayList.add(classRoom)
        }
        // postValue can be called from any thread, and observers receive the same mutable list
        // object.
        classRoomLiveData.postValue(classRoomArrayList)
    }

    /**
     * Reads uniqueHomeworkId and the other fields at call time, so they must already be set, and
     * the PDF must already exist in the cache folder.
     */
    fun createPDFHomework(context:Context): LiveData<Resource<PDFHomeworkCreatedResponse>> {
        return oldRepository.createFileHomework(getPartMap(), getFileToUpload(context))
    }

    /**
     * Each value goes as a text/plain part under the key the upload expects. Empty strings are
     * still sent, as empty parts.
     */
    private fun getPartMap(): Map<String, RequestBody> {
        val allow: String = if (isPartialSubmissionAllowed) "true" else "false"
        val partsMap = HashMap<String, RequestBody>()

        partsMap["homework_id"] = uniqueHomeworkId.toRequestBody("text/plain".toMediaTypeOrNull())
        partsMap["teacher_id"] = teacherID.toRequestBody("text/plain".toMediaTypeOrNull())
        partsMap["classroom_id"] = classroomId.toRequestBody("text/plain".toMediaTypeOrNull())
        partsMap["state"] = state.toRequestBody("text/plain".toMediaTypeOrNull())
        partsMap["homework_type"] = homeworkType.toRequestBody("text/plain".toMediaTypeOrNull())
        partsMap["title"] = title.toRequestBody("text/plain".toMediaTypeOrNull())
        partsMap["deadline"] = deadlineDate.toRequestBody("text/plain".toMediaTypeOrNull())
        // The time string is lowercased with the device locale before sending, e.g. "05:00 PM"
        // becomes "05:00 pm".
        partsMap["due_time_string"] = deadlineTime.lowercase(Locale.getDefault()).toRequestBody("text/plain".toMediaTypeOrNull())
        partsMap["partial_submission"] = allow.toRequestBody("text/plain".toMediaTypeOrNull())
        return partsMap
    }

    private fun getFileToUpload(context:Context): MultipartBody.Part {
        // Expects the PDF at Questions/<uniqueHomeworkId>.pdf under the app's external cache
        // directory.
        val pdfFile = File(context.externalCacheDir, "Questions/$uniqueHomeworkId.pdf")

        // The content type comes from the content resolver for the file URI; when that yields
        // null, the body is built with no media type.
        val requestFile = pdfFile.asRequestBody(context.contentResolver.getType(Uri.fromFile(pdfFile))?.toMediaTypeOrNull())

        // Sent under the form field "file_url" with the file name "<uniqueHomeworkId>.pdf".
        return MultipartBody.Part.createFormData("file_url", "$uniqueHomeworkId.pdf", requestFile)
    }

    /**
     * The tracking methods pass their arguments to HomeRepository unchanged and return nothing.
     */
    fun trackSectionSelectionOpen(className: String, subject: String, fromNewFlow: Boolean,
                                  flowType: String, flow:String) {
        homeRepository.trackSectionSelectionOpen(className, subject, fromNewFlow,
            flowType, flow)
    }

    fun trackSectionSelect(className: String, subject: String, section: String) {
        homeRepository.trackSectionSelect(className, subject, section)
    }

    fun trackSectionSelectionShareClick(className: String, subject: String, section: String,
                                        fromNewFlow: Boolean, flowType: String){
        homeRepository.trackSectionSelectionShareClick(className, subject, section,
            fromNewFlow, flowType)
    }

    fun trackAddSectionOpen(className: String, subject: String) {
        homeRepository.trackAddSectionOpen(className, subject)
    }

    /**
     * Every optional detail defaults to null, and creationFlow defaults to ""; only
     * allowLateSubmission has no default. The arguments go to the repository by position, in the
     * same order as declared here.
     */
    fun trackHomeworkCreate (className:String, subject:String, section:String, academicYear:String,
                             ordinalTag:String,
                             fromNewFlow:Boolean,
                             flowType:String,
                             creationFlow:String = "",
                             number:String?=null, clickedVia:String?=null,
                             bookQuestion:Int?=null, deadline:String?=null,
                             isFirst:Boolean?=null, duration:String?=null,
                             ownQuestion:Int?=null,
                             partialSubmission:Boolean? = null, startTime: String? = null, startTimeStamp: Long? = null,
                             totalMCQ: Int? = null, totalQuestion: Int? = null, totalSubjective: Int? = null,
                             userName: String? = null, userId: String? = null, classroomId: String? = null,
                             allowLateSubmission: Boolean
    ){
        homeRepository.trackHomeworkCreate(className, subject, section, academicYear,
            ordinalTag, fromNewFlow, flowType, creationFlow,
            number, clickedVia, bookQuestion, deadline, isFirst, duration, ownQuestion,
            partialSubmission, startTime, startTimeStamp, totalMCQ, totalQuestion, totalSubjective,
            userName, userId, classroomId, allowLateSubmission)
    }

}
