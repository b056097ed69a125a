/*
 * Immutable, serializable pair of cta and text strings, both non-null.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class WorksheetError(
        val cta: String,
        val text: String
) : Serializable
