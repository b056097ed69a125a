/*
 * Wraps the list of status groups and is Serializable, so the whole list can be passed as one
 * object.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class StudentData(
    val status_list: ArrayList<StatusList>

) : Serializable
