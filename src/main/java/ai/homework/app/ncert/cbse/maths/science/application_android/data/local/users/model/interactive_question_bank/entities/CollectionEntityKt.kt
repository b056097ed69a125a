/*
 * Converts a fetched question set into a CollectionEntity row. It flattens the fields of its
 * collection and serialises the free-form "other" map to a JSON string.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.entities

import ai.homework.app.ncert.cbse.maths.science.QuestionSetsQuery
import org.json.JSONObject

fun QuestionSetsQuery.Question_set.toCollectionEntity(): CollectionEntity {
    // Stays empty when the collection's "other" value is not a map
    var json = ""
    try {
        // A null "other" also fails the cast, and the empty catch then leaves json empty.
        json = JSONObject(this.collection.other as Map<*, *>).toString()
    } catch (e: Exception) {
    }
    // The row id comes from the question set itself, not from its collection. Null chapter and
    // topic become empty strings, while the other nullable fields stay null.
    return CollectionEntity(
        id = this.id,
        title = this.collection.title,
        description = this.collection.description,
        cover = this.collection.cover,
        chapter = this.collection.chapter ?: "",
        topic = this.collection.topic ?: "",
        status = this.collection.status,
        attempts = this.collection.attempts,
        type = this.collection.type,
        duration = this.collection.duration,
        format = this.collection.format,
        className = this.collection.`class`,
        other = json,
    )
}
