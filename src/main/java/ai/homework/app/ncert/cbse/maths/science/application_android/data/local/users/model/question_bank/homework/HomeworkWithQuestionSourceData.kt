/*
 * Bundles a homework with its classroom and questions; the classroom and questions can be
 * reassigned.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework

data class HomeworkWithQuestionSourceData(
    var classroom: Classroom,
    var questions: List<Question>,
    val homework: Homework,
)
