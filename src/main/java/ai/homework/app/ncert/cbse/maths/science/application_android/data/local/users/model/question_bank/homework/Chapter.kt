/*
 * Holds one chapter of a book with its topics, tags and question count.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework

/**
 * bookId is mutable with a default, so the owning book can be set after construction;
 * mapSubTopicQuestions starts as an empty map with string keys.
 */
data class Chapter(
    val chapterCount: Int,
    val chapterId: String,
    var bookId: String = "",
    val chapterName: String,
    val questionCount: Int,
    val shipped: Boolean,
    val topics: List<Topic>,
    val tags: List<Tag>,
    val mapSubTopicQuestions: HashMap<String, Question> = HashMap()
)
