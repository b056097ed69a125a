/*
 * Holds one immutable sub-question's text, type, marks, tags and options; optionCount is stored
 * apart from options.size.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework

data class SubQuestion(
    val correctOption: Int,
    val marks: Float,
    val optionCount: Int,
    val options: List<String>,
    val questionId: String,
    val tags: List<String>,
    val questionText: String,
    val questionType: String
)
