package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetBlockSubmission
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetBlockSubmissionWorksheetData
import ai.homework.app.ncert.cbse.maths.science.model.AnswerImage
import ai.homework.app.ncert.cbse.maths.science.model.Comment

/**
 * Converts a submission and its sub questions; absent image texts and comment fields become "" or 0.
 */
fun BlockSubmissionDTO.toBlockSubmissionDTO(): WorksheetBlockSubmission = WorksheetBlockSubmission(
    viewed = viewed,
    attempted = attempted,
    correct = correct,
    corrected = corrected,
    questionId = questionId,
    worksheetData = worksheetData?.let { WorksheetBlockSubmissionWorksheetData(it.correctOption, it.worksheetId) },
    type = type,
    subQuestions = subQuestions?.map { it.toBlockSubmissionDTO() },
    answerImages = answerImages?.map { image ->
        AnswerImage(
            image.answerImage ?: "",
            image.comments?.map { Comment(it.comment ?: "", it.X ?: 0, it.Y ?: 0) } ?: emptyList(),
            image.feedbackImage ?: "", null, false, 0, 0
        )
    },
    optionSelected = optionSelected
)
