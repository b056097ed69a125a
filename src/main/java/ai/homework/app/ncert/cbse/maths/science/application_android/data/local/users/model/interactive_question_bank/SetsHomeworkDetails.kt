/*
 * Carries a homework's schedule strings, display values, classroom id and name; the start date and
 * start time may be null, unlike the deadline and due time.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

data class SetsHomeworkDetails(
    val startDate: String?,
    val deadline: String,
    val startTimeString: String?,
    val dueTimeString: String,
    val selectedDueDateDisplayValue: String,
    val selectedStartDateDisplayValue: String,
    val classroomId: String,
    val homeworkName: String
)
