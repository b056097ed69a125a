/*
 * Builds a DifficultQuestionReport from a DifficultQuestionDTO by converting two difficulty
 * buckets into domain question info lists.
 */
@file:JvmName("DifficultQuestionDTOKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.difficult_question

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.DifficultQuestionReport

fun DifficultQuestionDTO.toDifficultQuestionReport(): DifficultQuestionReport {
    // A missing bucket or a missing question list gives an empty list, never null.
    val below50 =
        questionsDifficulty.below50?.difficultQuestionInfoDTOS?.map { it.toDifficultQuestionInfo() } ?: emptyList()
    val above50 =
        questionsDifficulty.above50?.difficultQuestionInfoDTOS?.map { it.toDifficultQuestionInfo() } ?: emptyList()
    // The lists are passed by position, below-50 first.
    return DifficultQuestionReport(below50, above50)
}
