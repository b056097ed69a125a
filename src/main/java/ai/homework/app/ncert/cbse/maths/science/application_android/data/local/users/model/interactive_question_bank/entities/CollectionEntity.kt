/*
 * Room table "collection" holds one interactive question-bank collection per row, keyed by id.
 * toCollectionEntity fills it and stores the "other" map as JSON text.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "collection")
class CollectionEntity(
    @PrimaryKey val id: Int,
    val title: String?,
    val description: String?,
    val cover: String,
    val chapter: String,
    val topic: String,
    val status: String,
    val attempts: Int,
    val type: String,
    val duration: Int,
    val format: String?,
    val other: String,
    val className: String?
)
