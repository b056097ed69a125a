/*
 * Turns a tap on a homework card into a tracking event built from the homework's fields, followed
 * by the launch of its details screen; as a () -> Unit it fits wherever a click lambda is
 * expected.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen.tabs

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.date_time.DateTimeHelper

import android.content.Context

// Tracks the click on a homework card and opens its details screen.
internal class HomeworkCardClick(
    private val viewModel: ClassDetailsViewModel,
    private val homework: Homework,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // A null createDatetime becomes an empty string. totalDidntStart counts missing
        // submissions as 0, so 30 students with 12 submissions give "18", and a null totalStudent
        // gives "null".
        viewModel.trackCDHomeworkClicked(
            flowType = homework.homeworkType,
            assignedOn = DateTimeHelper.getFormattedDateTime(
                inputFormat = "yyyy-MM-dd hh:mm:ss.SSS",
                outputFormat = "MMM dd",
                text = homework.createDatetime ?: ""
            ),
            submittedOn = homework.createDatetime ?: "",
            title = homework.title,
            totalDidntStart = homework.totalStudent?.minus(homework.totalSubmission ?: 0).toString(),
            totalStudent = homework.totalStudent.toString(),
            totalComplete = homework.totalComplete.toString()
        )
        viewModel.launchHomeworkDetailsScreen(
            homework = homework,
            context = context
        )
    }
}
