/*
 * Holds a mutable question count for one marks value, kept as text.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz

data class SelectedQuestion(
    val marks:String,
    var noOfQuestion : Int
)
