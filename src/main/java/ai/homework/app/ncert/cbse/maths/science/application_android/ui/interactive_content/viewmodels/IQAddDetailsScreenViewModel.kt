/*
 * Collects the start and due time for an interactive quiz homework, checks them, and publishes the
 * result on the EventBus. Callers fill the plain fields (setBasicDetails, the date and time
 * strings, deadline) and the duration state first. validateQuizDetailsInput then reads
 * totalQuizDuration and reports the first failing rule in invalidDeadlineInputState.
 * updateHomeworkDetails packs the current fields into a SetsHomeworkDetails event. The tracking
 * methods forward the same basic fields to OldRepository, so they report whatever values were set
 * last.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.SetsHomeworkDetails
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant.toMinutes
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class IQAddDetailsScreenViewModel @Inject constructor(
    private val oldRepository: OldRepository
) : ViewModel() {

    /**
     * These stay null until the caller sets them and are passed unchanged into
     * SetsHomeworkDetails.
     */
    var startDate: String? = null
    var startTimeString: String? = null

    var className = ""
    var subject = ""
    var number = ""
    var userId = ""
    var userName = ""
    var flowType: String = "interactive_quiz"
    var section: String = ""
    var ordinalTag: String = ""
    var clickedVia: String = "manage"
    var deadline = ""

    var dueTimeString: String = ""
    var selectedDueDateDisplayValue: String = ""
    var selectedStartDateDisplayValue: String = ""
    var classroomId = ""
    /**
     * Quiz duration as given to updateDuration; validation turns it into the minimum allowed gap
     * between start and end.
     */
    private val _totalQuizDuration = mutableStateOf(0)
    val totalQuizDuration: State<Int> get() = _totalQuizDuration

    val homeworkTitleState = mutableStateOf("")
    private val setOfTitles = LinkedHashSet<String>()


    /**
     * Holds the key of the last failed rule; it is only written on failure, so a passing check
     * leaves the previous value in place.
     */
    val invalidDeadlineInputState = mutableStateOf("")

    private val _isHomeworkCreationInProgress = mutableStateOf(false)
    val isHomeworkCreationInProgress: State<Boolean> get() = _isHomeworkCreationInProgress

    fun setBasicDetails(
        className: String,
        subject: String,
        number: String,
        userId: String,
        section: String,
        userName: String,
        classroomId: String
    ){
        this.className = className
        this.subject = subject
        this.number = number
        this.userId = userId
        this.section = section
        this.userName = userName
        this.classroomId = classroomId
    }

    fun updateDuration(time: Int){
        _totalQuizDuration.value = time
    }

    fun validateQuizDetailsInput(
        startTimeStr: String,
        endTimeStr: String,
        startDateStr: String,
        endDateStr: String,
        homeworkName: String,
        checkHomeworkName: Boolean = false
    ): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        // Time and date are joined with a space, so inputs must look like "09:30 AM" and a
        // yyyy-MM-dd date; other shapes throw inside the try and the method returns false.
        val combinedFormat = SimpleDateFormat("hh:mm a yyyy-MM-dd", Locale.ENGLISH)

        val currentDateTime = Calendar.getInstance()

        return try {
            val startDateTime = combinedFormat.parse("$startTimeStr $startDateStr")
            val endDateTime = combinedFormat.parse("$endTimeStr $endDateStr")

            if (startDateTime == null || endDateTime == null) return false

            val startTimeCalendar = Calendar.getInstance().apply { time = startDateTime }
            val endTimeCalendar = Calendar.getInstance().apply { time = endDateTime }

            // Checks run in this order and the first failure wins: start in the past, end in the
            // past, gap too short, then blank name.
            if (startTimeCalendar.before(currentDateTime)) {
                invalidDeadlineInputState.value = "InvalidStartTime"
                return false
            }

            if (endTimeCalendar.before(currentDateTime)) {
                invalidDeadlineInputState.value = "InvalidEndTime"
                return false
            }


            val startTime = startDateTime.time
            val endTime = endDateTime.time
            val timeDifferenceMillis = endTime - startTime
            // The duration after toMinutes, scaled by 60 * 1000 into milliseconds; if toMinutes
            // gives 30, this is 1,800,000.
            val totalQuizTime = totalQuizDuration.value.toMinutes() * 60 * 1000


            // Both sides are in milliseconds; compared as Long so long spans do not overflow
            val timeDifferenceMinutes =
                TimeUnit.MINUTES.toMinutes(timeDifferenceMillis)
            // The start-to-end span must be at least the quiz length: with a 30-minute quiz, a
            // 20-minute window (1,200,000 ms) fails, while exactly 30 minutes passes.
            if (timeDifferenceMinutes < totalQuizTime) {
                invalidDeadlineInputState.value = "invalidTimeDifference"
                return false
            }


            // The name is only required when the caller passes checkHomeworkName = true.
            if(checkHomeworkName && homeworkName.isBlank()) {
                invalidDeadlineInputState.value = "invalidHomeworkName"
                return false
            }

            true
        } catch (e: Exception) {
            false
        }
    }

    fun updateHomeworkDetails(){
        val detailsObj = SetsHomeworkDetails(
            startDate = startDate,
            deadline = deadline,
            startTimeString = startTimeString,
            dueTimeString = dueTimeString,
            selectedDueDateDisplayValue = selectedDueDateDisplayValue,
            selectedStartDateDisplayValue = selectedStartDateDisplayValue,
            classroomId = classroomId,
            homeworkName = homeworkTitleState.value,
        )
        // A non-blank classroomId publishes on create_homework and raises the progress flag, which
        // only updateHomeworkCreationProgress lowers. A blank id publishes on
        // update_homework_details and leaves the flag alone.
        if(classroomId.isNotBlank()){
            _isHomeworkCreationInProgress.value = true
            EventBus.publish(
                topic = "create_homework",
                message = ConsumableEvent(value = detailsObj)
            )
        } else{
            EventBus.publish(
                topic = "update_homework_details",
                message = ConsumableEvent(value = detailsObj)
            )
        }

    }

    /**
     * Called from outside to lower the flag once creation ends, since nothing else in this class
     * clears it.
     */
    fun updateHomeworkCreationProgress(inProgress: Boolean){
        _isHomeworkCreationInProgress.value = inProgress
    }

    fun trackSetDeadlineOpened(){
        // flowType is sent both as flowType and as hwType, and fromNewFlow is always true.
        oldRepository.trackSetDeadlineOpened(
            className = className,
            section = section,
            subject = subject,
            ordinalTag = ordinalTag,
            flowType = flowType,
            fromNewFlow = true,
            isDefault = false,
            number = number,
            clickedVia = clickedVia,
            hwType = flowType,
            userId = userId,
            userName = userName
        )
    }
    fun trackHwDateSelected(date: String){
        oldRepository.trackHwDateSelected(date)
    }
    fun trackCreateHomeworkClicked(){
        oldRepository.trackCreateHomeworkClicked(
            className = className,
            section = section,
            subject = subject,
            ordinalTag = ordinalTag,
            flowType = flowType,
            fromNewFlow = true,
            number = number,
            clickedVia = clickedVia,
            hwType = flowType,
            exitEvent = "",
            userId = userId,
            userName = userName
        )
    }
}
