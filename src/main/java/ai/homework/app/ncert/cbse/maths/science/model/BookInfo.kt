/*
 * Holds one book's catalogue details in a serializable record, where content_type and
 * content_count may be null.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * class_name is typed Any, so it accepts a value of any kind.
 */
data class BookInfo(
    var class_name: Any,
    val name:String,
    val medium: String,
    val subject: String,
    val edition: String,
    val book_id: String,
    val shipped: Boolean,
    val is_worksheet: Boolean,
    val photo_url: String,
    val question_count: Int,
    val create_datetime: String,
    val content_type: String?,
    val content_count: Int?
) : Serializable
