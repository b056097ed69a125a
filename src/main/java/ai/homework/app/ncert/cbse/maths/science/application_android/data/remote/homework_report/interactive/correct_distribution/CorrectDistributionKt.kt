package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.correct_distribution

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.AttemptedQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.CorrectQuestion

/**
 * id and number1 both take the zero-based list position. A null questionNumber shows as "0", and
 * type is always MCQ.
 */
fun CorrectDistributionData.getAttemptedQuestionInfo(index: Int): AttemptedQuestionInfo {
    return AttemptedQuestionInfo(
        attempts = count ?: 0,
        id = index,
        number = questionNumber?.toString() ?: "0",
        number1 = index,
        type = "MCQ"
    )
}

/**
 * Keeps the server order. totalCorrect is the number of entries in data, not the sum of their
 * counts; three questions give 3.
 */
fun CorrectDistributionBodyData.toCorrectDistributionData():CorrectQuestion{
    return CorrectQuestion(
        questions = data
            ?.mapIndexed{ index, it ->  it.getAttemptedQuestionInfo(index)} ?: arrayListOf(),
        totalCorrect = data?.size ?: 0,
        totalStudents = studentCount ?: 0,
    )
}
