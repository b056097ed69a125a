/*
 * Describes one classroom, with fixed identity fields and mutable status, code, school and
 * homework details.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * activity_type alone has a default, "class"; mutating any var field changes equals and hashCode.
 */
data class Classroom(
    val first_homework_date: String,
    val ordinal_tag: String,
    val class_name: String,
    val section: String,
    val subject: String,
    val board: String,
    val teacher_id: String,
    val academic_year: String,
    val no_of_students: Int,
    val classroom_id: String,
    var activity_type: String = "class",
    var homework_cta: String,
    var school: String,
    var has_content: Boolean,
    var classroom_code: String,
    var status: String
) : Serializable
