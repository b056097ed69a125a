/*
 * Describes one suggested chapter by class, subject, chapter number, chapter name and topic, all
 * as strings.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question

data class ChapterSuggestion(
    val chapterName: String,
    val chapterNo: String,
    val className: String,
    val subject: String,
    val topic: String
)
