package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Pairs a question's full data with optionSelected and the received correct flag; nothing here
 * recomputes correctness.
 */
data class HomeworkQuestion(
    @SerializedName("question_id") @Expose val questionId: String,
    @SerializedName("option_selected") @Expose val optionSelected: Int,
    @SerializedName("type") @Expose val type: String,
    @SerializedName("correct") @Expose val correct: Boolean,
    @SerializedName("question_data") @Expose val questionData: QuestionDTO
)
