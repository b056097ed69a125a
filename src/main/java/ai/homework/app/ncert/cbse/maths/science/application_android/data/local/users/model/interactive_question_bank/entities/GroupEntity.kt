/*
 * Room table "iqb_groups" keeps groups and child groups in one flat table, linked through
 * parentId, which is -1 when a group has no parent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "iqb_groups")
class GroupEntity(
    val parentId: Int,
    @PrimaryKey val id: Int,
    val title: String,
    val description: String?,
    val cover: String?,
    val other: String,
    val status: String,
    val type: String
)
