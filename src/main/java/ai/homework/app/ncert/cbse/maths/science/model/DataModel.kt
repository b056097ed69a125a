/*
 * Holds one student's homework entry as an immutable record; being Serializable lets it be written
 * whole with Java serialization, and route is its only nullable field.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class DataModel(
    val student_name: String,
    val student_homework_id: String,
    val classroom_id: String,
    val student_id: String,
    val homework_id: String,
    val context: String,
    val submitted: Int,
    val total: Int,
    val subjective: Boolean,
    val destination_url: String,
    val route: String?,
    val header_text: String,
    val set_id: String
) : Serializable
