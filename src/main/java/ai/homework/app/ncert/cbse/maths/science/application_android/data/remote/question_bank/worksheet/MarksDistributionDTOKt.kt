/*
 * Copies a parsed marks bucket into either the worksheet or the quiz local model. Both targets
 * take the same two counts unchanged, so one response shape feeds both.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.QuizMarksDistribution
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet.WorksheetMarksDistribution

fun MarksDistributionDTO.toWorkSheetMarksDistribution() = WorksheetMarksDistribution(
    marks = marks,
    totalQuestions = totalQuestions,
)

/**
 * Each call builds a new value, so two calls on the same DTO give separate objects.
 */
fun MarksDistributionDTO.toQuizMarksDistribution() = QuizMarksDistribution(
    marks = marks,
    totalQuestions = totalQuestions,
)
