/*
 * Holds a teacher's profile as read-only fields, including the lists of classes and subjects.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * Serializable, so Java serialization needs each field's runtime value, including both lists, to
 * be serializable too.
 */
data class TeacherAccount(val phone_number: String,
                          val name: String,
                          val entity: String,
                          val teaching_place: String,
                          val school_institute: String,
                          val gender: String,
                          val classes: List<String>,
                          val subjects: List<String>,
                          val teacher_id: String,
                          val school_to_teacher: Boolean) : Serializable
