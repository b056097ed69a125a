/*
 * Converts an option into request text built from its text and image URL.
 */
@file:JvmName("CustomOptionKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants

/**
 * isCorrect is not included in the returned string.
 */
fun CustomOption.toOptionRequest(): String {
    return QuestionBankConstants.createAnnotatedString(this.text, this.imageUrl)
}
