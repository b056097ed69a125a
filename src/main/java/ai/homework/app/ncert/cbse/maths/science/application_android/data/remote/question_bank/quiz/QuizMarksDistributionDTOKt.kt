/*
 * Maps a network marks row to the local QuizMarksDistribution model, copying marks and
 * totalQuestions unchanged.
 */
@file:JvmName("QuizMarksDistributionDTOKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.QuizMarksDistribution

/**
 * A null difficulty becomes an empty string, so the local model never receives null.
 */
fun QuizMarksDistributionDTO.toQuizMarksDistribution(): QuizMarksDistribution =
    QuizMarksDistribution(
        marks = this.marks,
        totalQuestions = this.totalQuestions,
        // Gson may leave the field null despite the declared type
        difficulty = this.difficulty ?: ""
    )
