/*
 * Gson model of a comment at a point, with JSON keys "X", "Y" and "comment"; the coordinates are
 * sent as quoted strings, not as numbers.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Comment (
    @Expose
    @SerializedName("X")
    val x: String,

    @Expose
    @SerializedName("Y")
    val y: String,

    @Expose
    @SerializedName("comment")
    val comment: String
)
