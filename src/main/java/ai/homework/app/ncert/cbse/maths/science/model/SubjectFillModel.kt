/*
 * Pairs a subject name with a class name in one serializable value.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class SubjectFillModel(val subject : String, val class_name : String) : Serializable
