/*
 * Describes a homework preview for Gson and Java serialization: class name, subject, teacher id
 * and homework type are required, while title, questions with type, quiz duration and the
 * question, collection and worksheet distribution lists are optional. The var fields can be
 * reassigned after construction. Serializing through Serializable works only if every list element
 * is itself serializable.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_homework.WorksheetsDistribution
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.interactive_question_bank.CollectionDistribution
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.QuestionWithType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.interactive_quiz.QuestionsDistribution

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Not every parameter has a default, so there is no no-argument constructor; Gson then allocates
 * the object without running it, leaving absent keys null and skipping defaults such as the empty
 * title.
 */
data class HomeworkPreview(

    @Expose
    @SerializedName("class_name")
    val className: String,

    @Expose
    @SerializedName("subject")
    val subject: String,

    @Expose
    @SerializedName("title")
    var title: String? = "",

    @Expose
    @SerializedName("teacher_id")
    var teacherId: String,

    @Expose
    @SerializedName("questions_with_type")
    var questionsWithType: List<QuestionWithType>?,

    @Expose
    @SerializedName("quiz_duration")
    var quizDuration: Int? = null,

    @Expose
    @SerializedName("homework_type")
    var homeworkType: String,

    @Expose
    @SerializedName("questions_distribution")
    val questionDistributions: List<QuestionsDistribution>? = null,

    @Expose
    @SerializedName("collections_distribution")
    val collectionDistribution: List<CollectionDistribution>? = null,

    @Expose
    @SerializedName("worksheets_distribution")
    val worksheetsDistribution: List<WorksheetsDistribution>? = null,
) : Serializable
