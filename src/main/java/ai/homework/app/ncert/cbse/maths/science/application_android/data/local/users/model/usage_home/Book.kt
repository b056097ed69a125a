/*
 * Holds one book entry as Gson reads it from JSON, mapping snake_case keys such as book_id and
 * question_count onto the Kotlin properties.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * field null.
 */
data class Book(
    @SerializedName("book_id")
    @Expose
    var bookId: String? = null,

    @SerializedName("is_teacher_book")
    @Expose
    var isTeacherBook: Boolean? = null,

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("photo_url")
    @Expose
    var photoUrl: String? = null,

    @SerializedName("question_count")
    @Expose
    var questionCount: Int? = null,

    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("content_count")
    @Expose
    var contentCount: Int? = null,

    @SerializedName("content_type")
    @Expose
    var contentType: String? = null,
)
