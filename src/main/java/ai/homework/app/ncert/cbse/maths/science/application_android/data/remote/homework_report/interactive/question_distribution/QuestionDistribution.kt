/*
 * Converts the report's question list into DifficultQuestionInfo entries that reuse the question
 * bank's Question model. Each response item becomes an mcq Question with fixed blank fields and is
 * tagged with its position in the list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.question_distribution

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.DifficultQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question

fun ReportQuestionData.getDifficultQuestion(index: Int): DifficultQuestionInfo {
    // Fields the response lacks are filled with blanks or zero; a missing correct option becomes
    // -1 and a missing id becomes 0.
    val question = Question(
        active = true,
        bookId = "",
        solution = "",
        correctOption = correctOption ?: -1,
        marks = 0f,
        optionCount = options?.size ?: 0,
        options = options.orEmpty(),
        questionId = "${id ?: 0}",
        chapterId = "",
        solutionVideo = "",
        subTopicName = "",
        tags = listOf(),
        text = text.orEmpty(),
        questionType = "mcq",
        questionFormat = "",
        selectedQuestionType = "mcq",
        difficulty = ""
    )

    // itemIndex and questionIndex both get the zero-based position, so the first question has 0.
    return DifficultQuestionInfo(
        questionId = "${id ?: 0}",
        selectedType = "mcq",
        questionData = question,
        itemIndex = index,
        questionIndex = index
    )
}

/**
 * Null data gives an empty list; otherwise the order is kept and each item gets its list index.
 */
fun QuestionDistributionBodyData.toQuestionDistribution(): List<DifficultQuestionInfo> {
    return data
        ?.mapIndexed { index, qData -> qData.getDifficultQuestion(index) }
        ?: arrayListOf()
}
