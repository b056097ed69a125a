/*
 * Holds the details of one homework as a single value that can be written with Java serialization.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * homeworkFile defaults to empty, so callers may omit it.
 */
data class HomeworkPassData(val header:String, val homework_id: String, val submittedOnDate:String,val ordinalTags:String, val isNotification: Boolean, val homeworkFile:String="",val homeworkType:String,
val deadlineOver:Boolean):Serializable
