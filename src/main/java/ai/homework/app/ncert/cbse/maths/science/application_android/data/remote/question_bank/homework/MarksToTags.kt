/*
 * Gson fills this value from a JSON object that holds a "marks" string and a "tags" list of
 * strings.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MarksToTags(
    @Expose
    @SerializedName("marks")
    val marks: String,
    @Expose
    @SerializedName("tags")
    val tags: List<String>
)
