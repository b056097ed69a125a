/*
 * Holds fixed strings for notification channels. ChannelIds entries are the channel identifiers,
 * ChannelNames holds the display labels under the same property names, and SubText holds a shared
 * line of notification text.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.notification

object NotificationConstants {

    /**
     * Android identifies a channel by its id string, so changing a value here creates a separate
     * channel, and the user's settings stay with the old one.
     */
    object ChannelIds {
        const val HomeworkReports = "homework_reports"
        const val StudentAppNotification = "student_app_notifications"
        const val HomeworkStarted = "homework_started"
        const val HomeworkCompleted = "homework_completed"
        const val QuestionBankNotification = "question_bank_notification"
        const val Classroom = "classroom"
        const val DummyHomeworkSubmission = "dummy_homework_submission"
        const val AllSubmissionBeforeDeadline = "all_submissions_before_deadline"
        const val HomeworkSubmission = "hw_submissions"
        const val DifficultQuestionBelow50 = "questions_difficulty_50_below"
        const val DifficultQuestionAbove50 = "questions_difficulty_50_above"
        const val HomeworkDeadlinePassed = "homework_deadline_passed"
        const val HomeworkReportV2 = "v2_homework_reports"
        const val BroadcastRevisionSeriesLanding = "broadcast_revision_series_landing"
        const val TodaysHomeworkOverview = "todays_homework_overview"
    }


    /**
     * Not every id has a label here: HomeworkReports, HomeworkSubmission and the two
     * DifficultQuestion ids have none, and HomeworkReportV2 uses the plain label Homework Reports.
     */
    object ChannelNames {
        const val QuestionBankNotification = "Question Bank Notification"
        const val Classroom = "Classroom"
        const val DummyHomeworkSubmission = "Dummy Homework Submission"
        const val AllSubmissionBeforeDeadline = "All Submission Before Deadline"
        const val HomeworkStarted = "Homework Started"
        const val HomeworkCompleted = "Homework Completed"
        const val HomeworkDeadlinePassed = "Homework Deadline Passed"
        const val HomeworkReportV2 = "Homework Reports"
        const val StudentAppNotification = "Student"
        const val BroadcastRevisionSeriesLanding = "Revision Series"
        const val TodaysHomeworkOverview = "Today's Homework Overview"
    }


    object SubText {
        const val HomeworkReportSubText = "Homework report is ready."
    }
}
