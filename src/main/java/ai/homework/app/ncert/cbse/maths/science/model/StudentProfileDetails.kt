/*
 * Holds one student's record for one homework: identifiers, viewed, attempted and correct counts,
 * the question lists, display text and an optional submission. As a data class, it derives equals,
 * hashCode, copy and componentN from all sixteen constructor properties.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.response.Submission
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if the list elements and a non-null submission
 * are serializable too. Submission is the only property that may be null.
 */
data class StudentProfileDetails(

    val student_homework_id:String,
    val student_id: String,
    val classroom_id: String,
    val homework_id: String,
    val total_viewed: Int,
    val total_attempted: Int,
    val total_correct: Int,
    val isDummy:Boolean,
    val questions: List<QuestionStudentProfile>,
    val questions_with_type: List<QuestionWithType>,
    val ordinal_tag: String,
    val homework_title: String,
    val student_name:String,
    val student_phone_number:String,
    val homework_type: String,
    val submission: Submission?
    ) :Serializable
