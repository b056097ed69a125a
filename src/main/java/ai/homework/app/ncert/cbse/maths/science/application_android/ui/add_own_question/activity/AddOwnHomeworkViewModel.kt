/*
 * Holds the state of the add-own-homework screen and turns it into analytics events and a Homework
 * model. AddOwnHomeworkActivity fills most fields from the launching intent. The remaining
 * lateinit fields must be assigned elsewhere before anything reads them. getHomeworkObject merges
 * the server's HomeworkResponse with classroomId. The two tracking methods forward screen fields
 * to OldRepository.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.HomeworkResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.model.Homework
import android.graphics.Bitmap
import android.net.Uri

class AddOwnHomeworkViewModel (
    private val userRepository: UserRepository,
    private val oldRepository: OldRepository
) : BaseViewModel(){

  /**
   * Reading any lateinit field before it is assigned throws UninitializedPropertyAccessException.
   * Intent parsing never sets title, dueTimeString, deadline, ordinalTag, state, homeworkObject,
   * renderedPages or pdfUri.
   */
  lateinit var  uniqueHomeworkId:String
  lateinit var  fromScreen:String
  lateinit var  classroomId:String
  lateinit var  title:String
  lateinit var  teacherId:String
  lateinit var  header:String
  lateinit var  flowType:String
  lateinit var  classCode:String
  lateinit var  homeworkCTA:String
  lateinit var  bookId:String
  lateinit var  dueTimeString:String
  lateinit var  deadline:String
  lateinit var  ordinalTag:String
  lateinit var  state:String
  lateinit var  homeworkObject:HomeworkResponse
  lateinit var  renderedPages:List<Bitmap>
  lateinit var  pdfUri:Uri
  /**
   * Because these fields have defaults, they are readable even when no extras arrived. The
   * tracking calls then send false or empty strings for them.
   */
  var  partialSubmission:Boolean = false
  var  fromNewFlow:Boolean = false
  var  creationFlow = ""
  var  classRoomName = ""
  var  subjectName = ""
  var  clikedVia = ""
  var  userId = ""
  var  userName = ""
  var  section = ""

/**
 * homeworkObject must be assigned first, since most values come from it. classroom_id instead
 * comes from this view model's classroomId, and questions starts as an empty list. homework_type
 * is fixed to pdf_assignment, and the unnamed positional arguments get constant empty strings,
 * zeros, 0L and false.
 */
fun getHomeworkObject():Homework{
 return Homework(
     ordinal_tag = homeworkObject.ordinalTag,
     "",
     classroom_id = classroomId,
     deadline = homeworkObject.deadline,
     due_timestamp = homeworkObject.dueTimestamp,
     questions = arrayListOf(),
     title = homeworkObject.title,
     create_datetime = homeworkObject.createDateTime,
     homework_id = homeworkObject.homeworkId,
     teacher_id = homeworkObject.teacherId,
     submitted_on = homeworkObject.submittedOn,
     0,
     0,
     0,
     0,
     0,
     false,
     0,
     0,
     homework_type="pdf_assignment",
     "",
     0L,
     "",
     quiz_duration = homeworkObject.quizDuration,
     file_url = homeworkObject.homeworkFile
 )
}

/**
 * Passes the class and subject straight through, so they are logged as empty strings when the
 * matching extras were missing.
 */
fun trackUploadPDFScreenOpened(
   className:String,subject:String
){
    oldRepository.trackUploadPDFScreenOpened(className, subject)
}

/**
 * deadline, ordinalTag, flowType and classroomId must be assigned before this runs.
 */
fun trackHomeworkCreated(){
  // academicYear is always sent empty and allowLateSubmission always false, whatever the screen
  // state. partialSubmission is sent as whatever the field holds, which is false unless it was
  // changed.
  oldRepository.trackHomeworkCreated(
        className = classRoomName,
        subject = subjectName,
        section = section,
        academicYear = "",
        ordinalTag = ordinalTag,
        fromNewFlow = fromNewFlow,
        flowType = flowType,
        creationFlow = creationFlow,
        clickedVia = clikedVia,
        deadline = deadline,
        partialSubmission = partialSubmission,
        userName = userName,
        userId = userId,
        classroomId = classroomId,
        allowLateSubmission = false
    )
}

}
