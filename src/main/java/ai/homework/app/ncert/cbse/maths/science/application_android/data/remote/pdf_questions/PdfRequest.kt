/*
 * Describes what the PDF should cover: the teacher, class, subject and homework type, the chosen
 * questions and blocks with their types, and a type string.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This "type" is sent in addition to the separate "type" field in PdfQuestionRequestData.
 */
data class PdfRequest(
    @Expose @SerializedName("teacher_id") val teacherId: String,
    @Expose @SerializedName("class_name") val className: String,
    @Expose @SerializedName("subject") val subject: String,
    @Expose @SerializedName("homework_type") val homeworkType: String,
    @Expose @SerializedName("questions_with_type") val questionWithType: List<QuestionWithType>,
    @Expose @SerializedName("blocks_with_type") val blockWithType: List<BlockWithType>,
    @Expose @SerializedName("type") val type: String)
