/*
 * Holds a chapter with its topics, each topic carrying plain question strings in a nested model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.interactive_quiz

data class ChapterAndTopicAndQuestion(
    val chapterName: String,
    val chapterId: String,
    val topics: List<TopicAndQuestion>
) {
    data class TopicAndQuestion(
        val topicName: String,
        var questions: List<String>
    )
}
