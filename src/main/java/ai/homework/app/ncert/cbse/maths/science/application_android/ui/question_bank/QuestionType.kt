package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

/**
 * htmlText is the question type sent for a radio choice.
 */
enum class QuestionType(val htmlText: String) {
    ONE_CORRECT_OPTION("MCQ"),
    SUBJECTIVE_QUESTION("SUBJECTIVE")
}
