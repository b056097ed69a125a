/*
 * Serializable record of a paper's ids, flags, URLs and question count; file_images is the only
 * field that may be null.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class File (
    val book_id: List<String>,
    val shipped: Boolean,
    val archived: Boolean,
    val question_count: Int,
    val paper_id: String,
    val paper_type: String,
    val name: String,
    val thumbnail_url: String,
    val file_url: String,
    val file_images: List<FileImage>?
):Serializable
