/*
 * Holds a question list together with a separate count, which nothing here ties to the list's
 * size.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class SubTopicQuestions(val count : Int, val questions : List<QuestionModel>): Serializable
