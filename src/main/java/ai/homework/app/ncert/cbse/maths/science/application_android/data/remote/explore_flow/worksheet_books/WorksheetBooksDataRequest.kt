/*
 * Carries the query sent when asking for worksheet books: Gson writes each property under its
 * snake_case key, and the object travels nested as data inside WorksheetBooksRequest.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_books

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorksheetBooksDataRequest(

    @SerializedName("class_name")
    @Expose
    var className: String,

    @SerializedName("subject")
    @Expose
    var subject: String,

    @SerializedName("build_number")
    @Expose
    var buildNumber: Int,

    @SerializedName("platform")
    @Expose
    var platform: String
) : Serializable
