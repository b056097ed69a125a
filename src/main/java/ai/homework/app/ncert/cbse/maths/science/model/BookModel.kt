/*
 * Describes a serializable book together with its chapters, its files and a changeable selected
 * flag.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * Only name, class_name and selected can be reassigned after construction.
 */
data class BookModel(
    var name: String,
    val medium: String,
    var class_name: Any,
    val subject: String,
    val edition: String,
    val book_id: String,
    val shipped: Boolean,
    val photo_url: String,
    val question_count: Int,
    var selected: Boolean,
    val chapters: List<Chapter>,
    val type: String,
    val files: List<File>
) : Serializable
