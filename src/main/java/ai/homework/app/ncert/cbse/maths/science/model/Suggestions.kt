/*
 * Wraps a mutable, serializable list of AutoCompleteBooks entries.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class Suggestions(val suggestions: MutableList<AutoCompleteBooks>) : Serializable
