/*
 * Holds a homework's title and its type, both as plain strings.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework

data class Homework(
    val title: String,
    val homeworkType: String
)
