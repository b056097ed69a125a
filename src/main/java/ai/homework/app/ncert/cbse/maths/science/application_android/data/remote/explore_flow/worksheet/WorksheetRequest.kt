/*
 * Wraps a WorksheetDataRequest under the JSON key "data"; the null default lets the envelope be
 * built before its payload is set.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorksheetRequest(
    @SerializedName("data")
    @Expose
    var data: WorksheetDataRequest? = null
): Serializable
