/*
 * Wraps a list of Question objects as one container.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework

data class Questions(
    val list: List<Question>
)
