package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.case_study.toSubQuestion
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants

/**
 * The marks lookup uses the marks as the server writes them: 2 under "2", 2.5 under "2.5". A null
 * map or missing key gives an empty difficulty.
 */
fun QuestionDTO.toQuestion(mapMarksToTags: HashMap<String, String>? = null): Question {
    // Unknown or null types collapse to SUBJECTIVE here, while questionType keeps the raw value.
    val selectedQuestionType = when (type) {
        "MCQ" -> {
            "MCQ"
        }
        "CASE_STUDY" -> {
            "CASE_STUDY"
        }
        else -> {
            "SUBJECTIVE"
        }
    }

    // Gson may leave non-null fields as null, hence the fallbacks below
    return Question (
        active = active,
        bookId = bookId ?: "",
        chapterId = chapterId,
        correctOption = correctOption,
        marks = marks,
        optionCount = optionCount,
        options = options?.map { QuestionBankConstants.handleIncorrectImageFormat(it) } ?: emptyList(),
        questionId = questionId,
        solution = solution ?: "",
        solutionVideo = solutionVideo ?: "",
        subTopicName = subTopicName,
        tags = tags ?: emptyList(),
        text = QuestionBankConstants.handleRegex(QuestionBankConstants.handleIncorrectImageFormat(text)) ?: "",
        questionType = type ?: "SUBJECTIVE",
        questionFormat = questionFormat ?: "",
        selectedQuestionType = selectedQuestionType,
        subQuestions = subQuestions?.map { it.toSubQuestion() } ?: emptyList(),
        isCaseStudyQuestion = type == "CASE_STUDY",
        difficulty = mapMarksToTags?.get(marks.toString().removeSuffix(".0")) ?: ""
    )
}

/**
 * This is an exact match, so unknown types return false here even though toQuestion treats them as
 * SUBJECTIVE.
 */
fun QuestionDTO.isSubjective(): Boolean {
    return type == "SUBJECTIVE"
}

/**
 * This also requires at least one option.
 */
fun QuestionDTO.isMCQ(): Boolean {
    return type == "MCQ" && !options.isNullOrEmpty()
}

fun QuestionDTO.isCaseStudy(): Boolean {
    return type == "CASE_STUDY" && !subQuestions.isNullOrEmpty()
}
