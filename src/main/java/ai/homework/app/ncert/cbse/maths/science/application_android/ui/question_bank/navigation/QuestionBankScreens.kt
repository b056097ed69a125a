/*
 * Gives each question bank screen a fixed route string and builds navigation paths by appending
 * arguments to that route.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.navigation

sealed class QuestionBankScreens(val route: String) {

    object BooksScreen : QuestionBankScreens("booksScreen")
    object BookScreen : QuestionBankScreens("bookScreen")
    object QuestionDetailsScreen : QuestionBankScreens("questionDetails")
    object QuestionReviewScreen : QuestionBankScreens("questionReview")
    object SetDetailsScreen : QuestionBankScreens("setDetailScreen")
    object QuestionSelectionScreen : QuestionBankScreens("quizSelectionScreen")
    object QuizHomeworkDetailsScreen : QuestionBankScreens("quizHomeworkDetailsScreen")
    object HomeworkCreatedScreen : QuestionBankScreens("homeworkCreatedScreen")
    object SamplePaperScreen : QuestionBankScreens("samplePaperScreen")
    object AddOwnQuestionsScreen : QuestionBankScreens("addOwnQuestion")
    object TeacherQuestionPreviewScreen : QuestionBankScreens("teacherQuestionPreviewScreen")

    /**
     * Each argument is appended unchanged after a slash, in the order given; for example,
     * BookScreen.withArgs("7", "2") returns "bookScreen/7/2", and with no arguments the bare route
     * is returned.
     */
    fun withArgs(vararg args: String): String {
        return buildString {
            append(route)
            args.forEach { arg ->
                append("/$arg")
            }
        }
    }
}
