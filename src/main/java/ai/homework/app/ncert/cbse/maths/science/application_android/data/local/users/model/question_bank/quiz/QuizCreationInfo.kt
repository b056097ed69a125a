/*
 * Groups a quiz's class, name and subject with its chosen chapters.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz

data class QuizCreationInfo(
    val className: String,
    val name: String,
    val subject: String,
    val chapters: List<ChapterQuiz>,
)
