/*
 * play has no @Expose, so Gson skips it when it excludes unexposed fields, while both counts map
 * from snake_case keys.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Improvement(
    val play : Int,
    @Expose @SerializedName("count_correct") val countCorrect: Int,
    @Expose @SerializedName("count_total") val countTotal: Int,
)
