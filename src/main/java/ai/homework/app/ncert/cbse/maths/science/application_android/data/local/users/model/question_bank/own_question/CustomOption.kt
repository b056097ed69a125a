/*
 * Mutable answer option whose text and image URL default to empty and whose correctness defaults
 * to false.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question

data class CustomOption(
    var text: String = "",
    var imageUrl: String = "",
    var isCorrect: Boolean = false
)
