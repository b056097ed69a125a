/*
 * Holds one setup entry; only newText, books and checked can change after construction.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class ClassSetup(
    var newText: String,
    val text: String,
    val array_values: List<String>,
    var books: List<BookModel>,
    val type: String,
    var checked: Boolean
) : Serializable
