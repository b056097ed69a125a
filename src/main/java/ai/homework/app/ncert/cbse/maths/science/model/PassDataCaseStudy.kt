/*
 * Java-serializable holder that ties one student's homework record to its homework and student.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * Only homeworkType can be reassigned.
 */
data class PassDataCaseStudy(val homework_id:String, val  student_homework_id:String, val student_id:String, val nameStr:String, val via:String,var  homeworkType:String):Serializable
