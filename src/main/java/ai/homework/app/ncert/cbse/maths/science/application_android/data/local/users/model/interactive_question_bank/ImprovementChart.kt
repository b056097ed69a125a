/*
 * Gson model reading the JSON array under "improvement_chart" into improvements, which is nullable
 * and empty by default.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImprovementChart(
    @Expose
    @SerializedName("improvement_chart")
    val improvements: List<Improvement>? = ArrayList(),
)
