/*
 * Bundles a selected Book with its questions plus chapter and topic lists, each split into top and
 * bottom.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework

data class SelectedBookData(
    var book: Book,
    var chapterTop: List<Chapter> = mutableListOf(),
    var questions: List<Question> = mutableListOf(),
    var topicTop: List<Topic> = mutableListOf(),
    var topicBottom: List<Topic> = mutableListOf(),
    var chapterBottom: List<Chapter> = mutableListOf()
)
