/*
 * Same shape as ClassRooms, but its classrooms list holds Classroom1 items instead.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class ClassRooms1(
    val classrooms : List<Classroom1>,
    val subjective : Boolean,
    val content_map : List<ContentMap>
    ) : Serializable
