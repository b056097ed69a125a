/*
 * Converts a server topic into the local Topic, keeping only its name and tags; a null tag list
 * becomes empty.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Topic

fun TopicDTO.toTopic(): Topic {
    return Topic(
        topicName = topicName,
        tags = tags?.map { it.toTag() } ?: emptyList()
    )
}
