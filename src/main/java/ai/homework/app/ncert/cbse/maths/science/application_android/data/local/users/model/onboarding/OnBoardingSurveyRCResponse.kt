/*
 * Holds one onboarding survey question, its subquestion read from the JSON key "sub_question", and
 * the answer options offered for it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.onboarding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OnBoardingSurveyRCResponse(
    val question: String,
    @Expose
    @SerializedName("sub_question") val subQuestion: String,
    val options: List<String>)
