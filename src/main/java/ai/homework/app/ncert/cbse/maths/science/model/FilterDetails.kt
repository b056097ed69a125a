/*
 * Serializable wrapper around one java.util.ArrayList of filter strings.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable
import java.util.ArrayList

/**
 * The reference is val, but the ArrayList itself can still be changed in place.
 */
data class FilterDetails (
    val filter: ArrayList<String>
) :Serializable
