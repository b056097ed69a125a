/*
 * Gathers the fixed strings of the homework report screens. These are bottom sheet types,
 * leaderboard and analytics titles with their subtitles, report type keys, download file types,
 * and the error and empty-list messages shown to users.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details

object HomeworkReportConstants {

    //Bottom sheet initial
    const val BOTTOM_SHEET_TYPE_EXCEL = "EXCEL"
    /**
     * The two type names differ in case (EXCEL and Download). Kotlin string equality is
     * case-sensitive, so each value must be matched exactly.
     */
    const val BOTTOM_SHEET_TYPE_DOWNLOAD = "Download"

    //Homework report leaderboard
    const val TITLE_LEADERBOARD_HOMEWORK = "Students leaderboard on correct questions"
    const val TITLE_LEADERBOARD_QUIZ = "Students leaderboard on correct questions & marks."
    /**
     * Same text as TITLE_LEADERBOARD_DURATION_WORKSHEET_HOMEWORK. They are separate constants, so
     * editing one leaves the other unchanged.
     */
    const val TITLE_LEARNING_TIME = "Student’s leaderboard on learning effort by them (how much they studied?)"
    const val TITLE_LEADERBOARD_WORKSHEET_HOMEWORK = "Student’s leaderboard on attempted & correct MCQs"
    const val TITLE_LEADERBOARD_DURATION_WORKSHEET_HOMEWORK = "Student’s leaderboard on learning effort by them (how much they studied?)"
    const val TITLE_LEADERBOARD_INTERACTIVE_QUIZ = "Student’s leaderboard on correct questions & trophies won"
    const val TITLE_CONCEPT_READ = "Student’s leaderboard on reading the concept explanation"
    const val TITLE_SOLVED_EXAMPLE_READ = "Student’s leaderboard on reading the solved examples"

    //Homework report collection
    const val TITLE_COLLECTION_IMPROVEMENT = "Improvement in concept *"

    //Homework report leaderboard fixed analytics
    const val TITLE_ABOVE_80 = "Which students were able * to do almost everything?*"
    const val SUB_TITLE_ABOVE_80 = "(Who got more than 80% questions correct)"
    const val TITLE_BELOW_30 = "Which students were * not able to do most questions?*"
    const val SUB_TITLE_BELOW_30 = "(Who submitted & got less than 30% questions correct)"
    const val TITLE_DIFFICULT_QUESTION = "Where most of the class * is getting stuck?*"
    const val SUB_TITLE_DIFFICULT_QUESTION = "(More than 50% of class didn’t get these right)"
    const val TITLE_EASY_QUESTION = "Where most of my class * is doing well?*"
    const val SUB_TITLE_EASY_QUESTION = "(More than 50% of class got these right)"
    const val LATE_SUBMISSION_INFO = "Students with * have submitted post deadline"
    const val TITLE_ATTEMPT_QUESTION = "How many students got each question correct?"
    const val SUBTITLE_ATTEMPT_QUESTION = "This is best result & students re-attempt quiz"

    //report Types
    const val REPORT_TYPE_LEADERBOARD_WORKSHEET_HOMEWORK = "leaderboard_worksheet_homework"
    const val REPORT_TYPE_LEARNING_TIME_WORKSHEET_HOMEWORK = "learning_time_worksheet_homework"
    const val REPORT_TYPE_SOLVED_EXAMPLE_READ = "solved_example_read"
    const val REPORT_TYPE_CONCEPT_READ = "concept_read"
    const val REPORT_TYPE_LEARNING_TIME = "learning_time"
    const val REPORT_TYPE_ABOVE_80 = "leaderboard_above_80"
    const val REPORT_TYPE_BELOW_30 = "leaderboard_below_30"
    const val REPORT_TYPE_BELOW_100 = "leaderboard_below_100"
    const val REPORT_TYPE_ATTEMPT_COUNT = "attempt_count"
    const val REPORT_IMPROVEMENT_COLLECTION = "improvement_collection"

    //File download type
    const val FILE_DOWNLOAD_TYPE_EXCEL = "excel"
    const val FILE_DOWNLOAD_TYPE_PNG = "png"

    const val KEY_LATE_SUB = "<Late>"

    /**
     * Two distinct email prompts: one asks for an email id, the other for a valid one.
     */
    const val EXCEL_REPORT_ERROR_ENTER_VALID_EMAIL = "Please enter a valid email id"
    const val EXCEL_REPORT_ERROR_ENTER_EMAIL = "Please enter your email id"
    const val EXCEL_REPORT_SNACKBAR_TEXT = "Your report will be available on"
    const val SNACKBAR_ERROR_TEXT = "Something went wrong. Please try again later."
    const val EMPTY_STUDENT_LIST = "No students in the list"
    const val EMPTY_QUESTION_LIST = "No questions in the list"
}
