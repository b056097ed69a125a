package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question

/**
 * Nulls become "", 0, false or an empty list, so an absent value reads the same as an empty one.
 * Fields with no DTO source get fixed empty values, and user_type reuses type.
 */
fun TeacherQuestionDTO.toQuestion(): Question {
    return Question(
        active = active?:false,
        book_id = bookId?:"",
        chapter_id = chapterId?:"",
        correct_option = correctOption?:0,
        difficulty = 0.0f,
        option_count = optionCount?:0,
        options = options?:emptyList(),
        question_id = questionId?:"",
        question_source_pattern = "",
        sub_topic_id = "",
        sub_topic_name = subTopicName?:"",
        teacher_id = emptyList(),
        text = text?:"",
        type = type?:"",
        type_name = "",
        user_type = type?:"",
        student_id = emptyList(),
        submitted = false,
        message = ""
    )
}
