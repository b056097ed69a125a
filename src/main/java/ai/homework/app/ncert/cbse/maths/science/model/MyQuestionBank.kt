/*
 * Pairs a QuestionBankInfo with a ChapterInfo as one Serializable value.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class MyQuestionBank(
    val my_question_bank: QuestionBankInfo,
    val chapter_info: ChapterInfo
) : Serializable
