/*
 * Pairs a mark value with the number of questions wanted at that value. For example, marks 2 with
 * required_questions 5 asks for five two-mark questions.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MarksRequest(
    @Expose
    @SerializedName("marks")
    var marks: Int,

    @Expose
    @SerializedName("required_questions")
    var requiredQuestions: Int,
)
