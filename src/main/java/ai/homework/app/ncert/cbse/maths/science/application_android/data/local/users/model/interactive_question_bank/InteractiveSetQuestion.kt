/*
 * Models one question in an interactive set; mcq and fib are both nullable, so a question may
 * carry either answer payload or neither.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

/**
 * status defaults to an empty string rather than null.
 */
data class InteractiveSetQuestion(
    val id: Int,
    val chapterId: Int,
    val topic: String,
    val text: String,
    val tags: List<String>? = null,
    val format: QuestionFormat,
    val mcq: Mcq?,
    val fib: Fib?,
    val status: String? = "",
    val isCaseStudy: Boolean = false
)
