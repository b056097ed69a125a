/*
 * Gson model for one blank, holding its option strings and an Int read from the JSON key
 * correct_option.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FIBOption(
    @Expose @SerializedName("options") val options: List<String>,
    @Expose @SerializedName("correct_option") val correctOption: Int
)
