/*
 * Wraps a list of ChapterSuggestion entries, which may be empty.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question

data class ChapterSuggestions(
    val chapterSuggestions: List<ChapterSuggestion>
)
