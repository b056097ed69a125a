/*
 * Carries the same per-student homework record as StudentProfileDetails, without isDummy and
 * submission, and with questions_with_type typed as QuestionsWithTypeFromResponse.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * No property is nullable, so every value must be given at construction. Serialization also needs
 * the list elements to be serializable.
 */
data class StudentProfileDetailsForSubmission(

        val student_homework_id:String,
        val student_id: String,
        val classroom_id: String,
        val homework_id: String,
        val total_viewed: Int,
        val total_attempted: Int,
        val total_correct: Int,
        val questions: List<QuestionStudentProfile>,
        val questions_with_type: List<QuestionsWithTypeFromResponse>,
        val ordinal_tag: String,
        val homework_title: String,
        val student_name:String,
        val student_phone_number:String,
        val homework_type: String
) : Serializable
