/*
 * Bundles questions, items to be corrected, submissions and a count of new submissions into one
 * serializable object.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.MarksToTags
import java.io.Serializable

/**
 * marks_to_tags is nullable and defaults to null, so it can be left out when constructing; the
 * other four properties must always be given.
 */
data class StudentSubmissionModel(val questions : List<QuestionDataForResponse>, val to_be_corrected: List<ToBeCorrected>,
                                  val submissions : List<Submission>, val new_submissions : Int,
                                  val marks_to_tags : List<MarksToTags>? = null): Serializable
