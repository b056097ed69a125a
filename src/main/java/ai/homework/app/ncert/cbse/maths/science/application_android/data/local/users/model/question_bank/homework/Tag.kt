/*
 * Local tag model that holds only the tag's name.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework

data class Tag(
    val name: String
)
