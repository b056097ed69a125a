/*
 * Wraps the reply's books array, which Gson fills with one WorksheetBooksDTO per element, in array
 * order.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_books

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WorksheetBooksDataDTO(

    @SerializedName("books")
    @Expose
    var books: List<WorksheetBooksDTO>

)
