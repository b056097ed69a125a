/*
 * Flattens an AttemptedQuestionsDTO into an AttemptQuestionReport, turning each missing value into
 * an empty list, zero or empty string.
 */
@file:JvmName("AttemptedQuestionsDTOKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.attempt_question

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.AttemptQuestionReport

/**
 * isExcelReportGenerated is true only when the counts are null and the message is null or blank.
 */
fun AttemptedQuestionsDTO.toAttemptQuestionReport() = AttemptQuestionReport(
    questionAttempts = attemptCountsDTO?.attemptedQuestionInfoDTOS?.map { it.toAttemptedQuestionInfo() }
        ?: emptyList(),
    totalQuestion = attemptCountsDTO?.totalQuestions ?: 0,
    totalSubmission = attemptCountsDTO?.totalSubmissions ?: 0,
    message = message ?:  "",
    isExcelReportGenerated = attemptCountsDTO==null && message.isNullOrBlank()
)
