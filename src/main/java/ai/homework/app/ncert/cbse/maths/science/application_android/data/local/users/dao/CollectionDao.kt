/*
 * Room data access object for stored collections and question-bank groups. It offers suspend
 * inserts that overwrite on key conflict, suspend reads of whole tables, and an observable lookup
 * of one collection by id.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.dao

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.entities.CollectionEntity
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.entities.GroupEntity
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CollectionDao {

    /**
     * REPLACE means that adding an entity whose primary key already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun addCollection(collection: CollectionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun addGroup(group: GroupEntity)

    @Transaction
    @Query("select * from collection")
    abstract suspend fun getAllCollection(): List<CollectionEntity>

    @Transaction
    @Query("select * from iqb_groups")
    abstract suspend fun getAllGroups(): List<GroupEntity>

    /**
     * Returns a Flow that emits again whenever the collection table changes. The list is empty
     * when no row has that id.
     */
    @Query("select * from collection where id = :setId")
    abstract fun getExamDetails(setId: Int): Flow<List<CollectionEntity>>
}
