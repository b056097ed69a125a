/*
 * Keeps a short serializable book summary in which only name can be reassigned.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class BookModels(
    var name: String,
    val book_id: String,
    val photo_url: String,
    val question_count: Int,

    ) : Serializable
