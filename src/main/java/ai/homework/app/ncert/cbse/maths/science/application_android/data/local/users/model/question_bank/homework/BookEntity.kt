/*
 * Describes one book both as a row in the Room table "books" and as an object Gson builds from
 * JSON, with each serialized key naming its property, so a fetched record can be parsed and stored
 * without a separate mapping step.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "books")
data class BookEntity(
    @SerializedName("board") @Expose var board: String = "",
    @PrimaryKey @SerializedName("book_id") @Expose var bookId: String = "",
    @SerializedName("class_name") @Expose var className: List<String> = mutableListOf(),
    @SerializedName("create_datetime") @Expose var createDatetime: String = "",
    @SerializedName("edition") @Expose var edition: String = "",
    @SerializedName("medium") @Expose var medium: String = "",
    @SerializedName("name") @Expose var name: String = "",
    @SerializedName("photo_url") @Expose var photoUrl: String = "",
    @SerializedName("priority") @Expose var priority: Int = 0,
    @SerializedName("question_count") @Expose var questionCount: Int = 0,
    @SerializedName("shipped") @Expose var shipped: Boolean = true,
    @SerializedName("subject") @Expose var subject: String = "",
    @SerializedName("is_worksheet") @Expose var isWorksheet: Boolean = false,
    @SerializedName("content_count") @Expose var contentCount: Int = -1,
    @SerializedName("content_type") @Expose var contentType: String = "",
    var classNameModified: String = ""
)
