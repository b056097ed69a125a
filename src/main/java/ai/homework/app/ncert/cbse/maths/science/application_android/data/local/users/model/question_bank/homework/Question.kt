/*
 * Holds one question with its options, correct option index, marks, solution, tags, difficulty and
 * any sub-questions.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework

/**
 * The two var fields count in equals and hashCode, so changing the selection alters how instances
 * compare.
 */
data class Question(
    val active: Boolean,
    val bookId: String,
    val chapterId: String,
    val correctOption: Int,
    val marks: Float,
    val optionCount: Int,
    val options: List<String>,
    val questionId: String,
    val solution: String,
    val solutionVideo: String,
    val subTopicName: String,
    val tags: List<String>,
    val text: String,
    val questionType: String,
    val questionFormat: String,
    var selectedQuestionType: String,
    val subQuestions: List<SubQuestion> = emptyList(),
    val isCaseStudyQuestion: Boolean = false,
    var isQuestionSelected: Boolean = false,
    val difficulty:String
)
