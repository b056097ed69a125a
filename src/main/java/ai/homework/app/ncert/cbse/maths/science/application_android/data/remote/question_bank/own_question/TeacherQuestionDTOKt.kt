package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question

/**
 * Nulls become "", 0, false or an empty list, so an absent value reads the same as an empty one.
 * Fields with no DTO source get fixed empty values, and selectedQuestionType reuses type.
 */
fun TeacherQuestionDTO.toQuestion(): Question {
    return Question(
        active = active?:false,
        bookId = bookId?:"",
        chapterId = chapterId?:"",
        correctOption = correctOption?:0,
        marks = 0.0f,
        optionCount = optionCount?:0,
        options = options?:emptyList(),
        questionId = questionId?:"",
        solution = "",
        solutionVideo = "",
        subTopicName = subTopicName?:"",
        tags = emptyList(),
        text = text?:"",
        questionType = type?:"",
        questionFormat = "",
        selectedQuestionType = type?:"",
        difficulty = ""
    )
}
