/*
 * Maps a worksheet marks entry to QuizMarksDistribution.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.QuizMarksDistribution

fun WorksheetMarksDistribution.toQuizMarksDistribution(): QuizMarksDistribution {
    // Positional arguments: marks first, then totalQuestions, in the order the constructor
    // expects.
    return QuizMarksDistribution(marks, totalQuestions)
}
