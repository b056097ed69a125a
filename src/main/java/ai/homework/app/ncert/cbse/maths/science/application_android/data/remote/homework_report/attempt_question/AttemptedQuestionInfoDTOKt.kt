/*
 * Maps the nullable DTO into the local AttemptedQuestionInfo, with JvmName keeping the Java facade
 * class free of a second Kt suffix.
 */
@file:JvmName("AttemptedQuestionInfoDTOKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.attempt_question

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.AttemptedQuestionInfo

fun AttemptedQuestionInfoDTO.toAttemptedQuestionInfo(): AttemptedQuestionInfo {
    // Null numbers become 0 and null strings empty, so an all-null DTO gives zero counts and blank
    // id and type.
    return AttemptedQuestionInfo(
        count = this.count ?:0,
        itemIndex = this.itemIndex ?: 0,
        questionId = this.questionId ?: "",
        questionIndex = this.questionIndex ?: 0,
        type = this.type ?: ""
    )
}
