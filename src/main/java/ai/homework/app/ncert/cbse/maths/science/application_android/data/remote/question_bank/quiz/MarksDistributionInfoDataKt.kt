@file:JvmName("MarksDistributionInfoDataKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.QuizCreationInfo

/**
 * An empty or missing class list gives an empty classNumber, and only the first class name is
 * kept. Missing chapters map to an empty list.
 */
fun MarksDistributionInfoData.toQuizCreationInfo(): QuizCreationInfo =
    QuizCreationInfo(
        classNumber = quizQuestionMarksDistribution?.book?.className?.firstOrNull() ?: "",
        bookName = quizQuestionMarksDistribution?.book?.name ?: "",
        subject = quizQuestionMarksDistribution?.book?.subject ?: "",
        chapters = quizQuestionMarksDistribution?.chapters?.map {
            it.toQuizChapter()
        } ?: emptyList()
    )
