/*
 * Serializable text-and-flag pair; isChecked is a var and can change after construction.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class IntentValues(
    val text:String,
    var isChecked:Boolean): Serializable {
}
