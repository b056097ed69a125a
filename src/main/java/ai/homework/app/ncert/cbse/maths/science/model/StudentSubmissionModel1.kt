/*
 * Pairs a list of questions with a list of worksheet cards in one serializable object.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class StudentSubmissionModel1( val questions: List<QuestionModel>, val worksheets : List<ExploreSectionAccordionChildCardModel>) : Serializable
