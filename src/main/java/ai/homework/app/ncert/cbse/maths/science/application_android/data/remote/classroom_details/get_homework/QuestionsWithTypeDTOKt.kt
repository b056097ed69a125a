/*
 * Converts a parsed question reference into the QuestionWithType model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.get_homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.QuestionWithType

/**
 * Copies questionId and type unchanged into a new object on each call.
 */
fun QuestionsWithTypeDTO.toQuestionWithType():QuestionWithType{
    return QuestionWithType(
       questionId = this.questionId,
        type = this.type
    )
}
