/*
 * Describes one topic in a chapter, linked back by chapterId, with its own order and sortingInfo.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

import java.io.Serializable

data class InteractiveQuizTopic(
    val title: String,
    val description: String,
    val order: Int,
    val id: Int,
    val chapterId: Int,
    val sortingInfo: SortingInfo
) : Serializable
