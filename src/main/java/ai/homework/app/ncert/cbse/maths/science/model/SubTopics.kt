/*
 * Groups questions under a chapter id and a subtopics string, with a selected count.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * subtopics and questions are var and can be replaced later; chapter_id and countSelected stay
 * fixed.
 */
data class SubTopics(val chapter_id :  String,val countSelected : Int, var subtopics : String,var questions : List<QuestionModel>):Serializable
