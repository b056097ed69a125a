/*
 * Test-tag strings for the questions and solutions views of question details.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

object QBTestTags {
    object QuestionDetails {
        const val TAG_QUESTIONS_SCREEN = "question_details_questions_screen"
        const val TAG_SOLUTIONS_SCREEN = "question_details_solutions_screen"
    }
}
