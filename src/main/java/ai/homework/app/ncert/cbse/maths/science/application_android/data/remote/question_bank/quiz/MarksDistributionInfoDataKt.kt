@file:JvmName("MarksDistributionInfoDataKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.QuizCreationInfo

/**
 * An empty or missing class list gives an empty className, and only the first class name is
 * kept. Missing chapters map to an empty list.
 */
fun MarksDistributionInfoData.toQuizCreationInfo(): QuizCreationInfo =
    QuizCreationInfo(
        className = quizQuestionMarksDistribution?.book?.className?.firstOrNull() ?: "",
        name = quizQuestionMarksDistribution?.book?.name ?: "",
        subject = quizQuestionMarksDistribution?.book?.subject ?: "",
        chapters = quizQuestionMarksDistribution?.chapters?.map {
            it.toQuizChapter()
        } ?: emptyList()
    )
