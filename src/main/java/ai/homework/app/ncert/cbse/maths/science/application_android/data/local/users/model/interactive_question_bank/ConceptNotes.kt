/*
 * Titled, numbered note whose assets list defaults to null, so readers must handle null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

import java.io.Serializable

data class ConceptNotes(
    val assets: List<Asset>? = null,
    val title: String,
    val id: Int,
) : Serializable
