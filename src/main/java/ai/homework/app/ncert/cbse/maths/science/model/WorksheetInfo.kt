/*
 * Serializable, mutable description of one worksheet; every field is non-null, so all five must be
 * supplied when constructing it.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class WorksheetInfo(
        var class_name: String,
        var subject: String,
        var name: String,
        var book_id: String,
        var shipped: Boolean
) : Serializable
