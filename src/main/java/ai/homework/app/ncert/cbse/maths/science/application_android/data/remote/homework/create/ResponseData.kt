/*
 * Holds the reply's data object, whose homework key Gson maps to a HomeworkResponse.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseData(
    @Expose @SerializedName("homework")
    var homework: HomeworkResponse
)
