package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * Represents a classroom model containing various attributes related to a classroom.
 *
 * @property ordinal_tag The ordinal tag associated with the classroom.
 * @property class_name The name of the class.
 * @property section The section of the class.
 * @property subject The subject associated with the classroom.
 * @property board The educational board associated with the classroom.
 * @property teacher_id The unique identifier of the teacher for the classroom.
 * @property no_of_students The number of students enrolled in the classroom.
 * @property classroom_id The unique identifier for the classroom.
 * @property activity_type The type of activity in the classroom (default: "class").
 * @property homework_cta The call-to-action for homework in the classroom.
 * @property school The name of the school associated with the classroom.
 * @property has_content Whether the classroom has associated content.
 */
data class Classroom1(
    val ordinal_tag: String,
    val class_name: String,
    val section: String,
    val subject: String,
    val board: String,
    val teacher_id: String,
    val no_of_students: Int,
    val classroom_id: String,
    var activity_type: String = "class",
    var homework_cta: String,
    var school: String,
    var has_content: Boolean
) : Serializable {
}
