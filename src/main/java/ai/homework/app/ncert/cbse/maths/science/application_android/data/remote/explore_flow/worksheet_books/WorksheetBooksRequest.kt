/*
 * Outer request body that nests the query under a data key; data defaults to null, which a default
 * Gson instance omits from the JSON.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_books

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorksheetBooksRequest(
    @SerializedName("data")
    @Expose
    var data: WorksheetBooksDataRequest? = null
) : Serializable
