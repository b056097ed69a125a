/*
 * Extension functions convert a SubQuestionDTO into the local SubQuestion and check whether it is
 * a multiple-choice question.
 */
@file:JvmName("SubQuestionDTOKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.case_study

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.SubQuestion
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants

fun SubQuestionDTO.toSubQuestion() = SubQuestion(
    correctOption,
    marks,
    optionCount,
    options
        ?.map {
            // Each option goes through this call, as does the question text, and a null options
            // list becomes an empty one.
            QuestionBankConstants.handleIncorrectImageFormat(it)
        }
        ?: emptyList(),
    questionId,
    tags,
    QuestionBankConstants.handleIncorrectImageFormat(questionText),
    questionType,
)

/**
 * The match is case-sensitive, so "mcq" returns false.
 */
fun SubQuestionDTO.isMCQ() = questionType == "MCQ"
