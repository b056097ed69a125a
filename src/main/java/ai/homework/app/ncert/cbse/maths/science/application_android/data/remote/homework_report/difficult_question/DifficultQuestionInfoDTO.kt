/*
 * Gson-mapped entry for one difficult question, holding its id, type, item and question indexes,
 * and nested QuestionDTO data. toDifficultQuestionInfo converts it and stores type as
 * selectedType.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.difficult_question

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.QuestionDTO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DifficultQuestionInfoDTO(
    @Expose
    @SerializedName("item_index")
    val itemIndex: Int,

    @Expose
    @SerializedName("question_data")
    val questionData: QuestionDTO,

    @Expose
    @SerializedName("question_id")
    val questionId: String,

    @Expose
    @SerializedName("question_index")
    val questionIndex: Int,

    @Expose
    @SerializedName("type")
    val type: String
)
