/*
 * Describes one student's identity, contact numbers and creation time as a serializable record.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * Only type is var, so it alone can be reassigned after construction; every other property is
 * read-only.
 */
data class Students(var type: String,val name: String,
                    val gender: String, val phone_number: String, val student_id : String, val parent_phone_number : String, val create_datetime : String):
    Serializable
