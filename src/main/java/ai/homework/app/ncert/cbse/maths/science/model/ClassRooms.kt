/*
 * A classroom list, a subjective flag and content map entries, all read-only once built.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class ClassRooms(
    val classrooms : List<Classroom>,
    val subjective : Boolean,
    val content_map : List<ContentMap>
    ) : Serializable
