/*
 * Immutable serializable summary of a question bank: id, class name, subject and question count.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class QuestionBankInfo (
    val question_bank_id : String,
    val class_name : String,
    val subject     : String,
    val question_count : Int

):Serializable
