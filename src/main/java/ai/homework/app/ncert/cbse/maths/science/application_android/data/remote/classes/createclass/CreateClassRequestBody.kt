/*
 * Gson request wrapper that nests a ClassRequestBody under the JSON key "data"; the body defaults
 * to null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateClassRequestBody(
    @Expose @SerializedName("data")
    var classRequestBody: ClassRequestBody? = null
)
