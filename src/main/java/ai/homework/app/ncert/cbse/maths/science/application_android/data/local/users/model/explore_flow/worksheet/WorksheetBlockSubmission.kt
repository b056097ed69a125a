/*
 * Holds the answer state for one block: viewed, attempted, correct and corrected flags, question
 * id, selected option and answer images, with subQuestions nesting submissions of this same type.
 * All fields are nullable.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet

import ai.homework.app.ncert.cbse.maths.science.model.AnswerImage

data class WorksheetBlockSubmission (
    val viewed: Boolean?,
    val attempted: Boolean?,
    val correct: Boolean?,
    val corrected: Boolean?,
    val questionId: String?,
    val worksheetData: WorksheetBlockSubmissionWorksheetData?,
    val type: String?,
    val subQuestions: List<WorksheetBlockSubmission>?,
    val answerImages: List<AnswerImage>?,
    val optionSelected: String?
)
