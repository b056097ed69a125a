package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.correct_distribution

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.AttemptedQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.CorrectQuestion

/**
 * itemIndex and questionIndex both take the zero-based list position. A null questionNumber gives questionId "0", and
 * type is always MCQ.
 */
fun CorrectDistributionData.getAttemptedQuestionInfo(index: Int): AttemptedQuestionInfo {
    return AttemptedQuestionInfo(
        count = count ?: 0,
        itemIndex = index,
        questionId = questionNumber?.toString() ?: "0",
        questionIndex = index,
        type = "MCQ"
    )
}

/**
 * Keeps the server order. totalQuestion is the number of entries in data, not the sum of their
 * counts; three questions give 3.
 */
fun CorrectDistributionBodyData.toCorrectDistributionData():CorrectQuestion{
    return CorrectQuestion(
        questionAttempts = data
            ?.mapIndexed{ index, it ->  it.getAttemptedQuestionInfo(index)} ?: arrayListOf(),
        totalQuestion = data?.size ?: 0,
        totalSubmission = studentCount ?: 0,
    )
}
