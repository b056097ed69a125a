/*
 * Holds the shared constants for the reports screens: dialog tags, the report output folder,
 * assignment-type and format labels, MIME types, a PDF background colour, sort keys,
 * ordinal-suffix remainders and an email body template.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports

object ReportsConstants {
    const val DIALOG_CALENDER_PICKER = "calendarPicker"
    const val DIALOG_ASSIGNMENT_PICKER = "assignmentTypePicker"
    const val DIALOG_FORMAT_PICKER = "formatTypePicker"
    const val DIALOG_WHATSAPP_CONSENT = "whatsappConsent"
    const val DIALOG_ERROR = "dialogError"
    const val HOMEWORK_REPORT_DIRECTORY = "HomeworkApp/HomeworkReports"
    const val QUIZZES = "Quizzes"
    const val WORKSHEETS = "Worksheets"
    const val ALL_ASSIGNMENTS = "All assignments"
    const val ALL = "All"
    const val EXCEL_REPORT = "Excel Report"
    const val PDF_REPORT = "PDF Report"
    const val PDF = "PDF"
    const val EXCEL = "Excel"
    const val CSV = "CSV"
    const val DOCUMENT = "WORD"
    const val MIMI_TYPE_PDF = "application/pdf"
    const val MIMI_TYPE_CSV = "text/csv"
    const val BG_COLOR_PDF = "#FAF1F0"
    const val MAX_TITLE_NAME_LENGTH = 20
    const val SORT_BY_SCORE = "score"
    const val SORT_BY_ATTEMPTED = "attempted_q"
    const val SORT_BY_NAME = "name"
    /**
     * REMAINDER_ONE to REMAINDER_THREE are matched against day % 10 in
     * ClassReportDetailsViewMode.getFormattedDate to choose the "st", "nd" or "rd" suffix.
     */
    const val REMAINDER_ONE = 1
    const val REMAINDER_TWO = 2
    const val REMAINDER_THREE = 3
    const val HOMEWORK = "Homework"
    const val QUIZ="Quiz"
    const val WORKSHEET = "Worksheet"

    /**
     * The angle-bracket placeholders such as <Class> and <Teacher Name> are literal text in this
     * string, so any replacement must use these exact spellings.
     */
    const val EMAIL_BODY =
        "Hello,\n\nI am sharing <HW Type> class report for <Class> <ClassSection> <Subject> safely & accurately created using the HomeworkApp.\n\nRegards,\n<Teacher Name>"

}
