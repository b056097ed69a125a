package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.question_distribution

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.DifficultQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question

/**
 * Wraps a report question as an attempted MCQ Question. A missing correctOption becomes -1 and a
 * missing id becomes "0". Fields the report lacks are left empty.
 */
fun ReportQuestionData.getDifficultQuestion(index: Int): DifficultQuestionInfo {
    val question = Question(
        isAttempted = true,
        range = "",
        solution = "",
        correctAnswer = correctOption ?: -1,
        timeSpend = 0f,
        answerCount = options?.size ?: 0,
        options = options.orEmpty(),
        id = "${id ?: 0}",
        asset = "",
        subjectiveAnswer = "",
        textAnswer = "",
        decimalCorrectAnswer = listOf(),
        question = text.orEmpty(),
        answerType = "mcq",
        myAnswer = "",
        type = "mcq",
        imageUrl = ""
    )

    // no and index both get the zero-based position, so the first question has no = 0.
    return DifficultQuestionInfo(
        questionId = "${id ?: 0}",
        type = "mcq",
        question = question,
        no = index,
        index = index
    )
}

/**
 * index is the position in the server list. Null data yields an empty list.
 */
fun QuestionDistributionBodyData.toQuestionDistribution(): List<DifficultQuestionInfo> {
    return data
        ?.mapIndexed { index, qData -> qData.getDifficultQuestion(index) }
        ?: arrayListOf()
}
