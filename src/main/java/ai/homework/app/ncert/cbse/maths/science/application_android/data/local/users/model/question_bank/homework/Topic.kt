/*
 * Names a topic with its tags, which default to empty.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework

data class Topic(
    val topicName: String,
    val tags: List<Tag> = emptyList()
)
