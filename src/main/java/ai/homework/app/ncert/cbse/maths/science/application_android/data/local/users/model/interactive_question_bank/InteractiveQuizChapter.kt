/*
 * Describes one chapter of a book, linked to it by bookId, with its topics and set count.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

import java.io.Serializable

/**
 * Java serialization of a chapter also serializes topics and sortingInfo, so those must be
 * serializable too.
 */
data class InteractiveQuizChapter(
    val chapterName: String,
    val topics: List<InteractiveQuizTopic>,
    val totalSets: Int,
    val chapterNumber: Int,
    val id: Int,
    val bookId: Int,
    val order: Int,
    val sortingInfo: SortingInfo
) : Serializable
