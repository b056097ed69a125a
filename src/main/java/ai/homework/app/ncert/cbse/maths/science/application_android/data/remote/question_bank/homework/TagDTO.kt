/*
 * Gson model of a tag that holds just its name, the same single field as Tag.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TagDTO(
    @Expose
    @SerializedName("name")
    val name: String
)
