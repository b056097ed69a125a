/*
 * Holds classroom, book, school and homework fields together as one Java-serializable value.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * Only firsthomeworkdate and board are var, and reassigning either changes equals and hashCode.
 */
data class PassData(var firsthomeworkdate:String,var board:String, val header:String, val classroomId: String, val bookId: String, val uniqueId: String, val homeworkCta:String, val ordinalTag:String, val noOfStudents:Int, val school: String,val isNotification: Boolean, val contextNotification:String,
val classCode:String, val homeworkId: String) :Serializable
