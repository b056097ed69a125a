/*
 * Wraps the reply's data object, which holds only its source entry.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_question_source

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseData(
    @Expose
    @SerializedName("source")
    var source: Source

)
