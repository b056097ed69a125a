/*
 * Holds the options and correct index, plus optional correct and selected orders.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

/**
 * selectedOption defaults to -1, the same as InteractiveSubmission.option.
 */
data class Mcq(
    val correctOption: Int,
    val options: List<String>,
    val correctOrder: List<String>? = null,
    val selectedOption: Int? = -1,
    val selectedOrder: List<String>? = null,
)
