@file:JvmName("DifficultQuestionInfoDTOKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.difficult_question

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.DifficultQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.toQuestion

/**
 * The JSON "type" value goes to selectedType, and the nested question data is converted with
 * toQuestion.
 */
fun DifficultQuestionInfoDTO.toDifficultQuestionInfo() = DifficultQuestionInfo(
    questionId = questionId,
    selectedType = type,
    questionData = questionData.toQuestion(),
    itemIndex = itemIndex,
    questionIndex = questionIndex,
)
