/*
 * Models the whole server reply: a status flag, a code string, a NetworkError object and the data
 * block with the book list, of which toWorksheetBooksResponseDTO reads only data.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_books

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WorksheetBooksResponseDTO(
    @SerializedName("status")
    @Expose
    var status: Boolean,

    @SerializedName("code")
    @Expose
    var code: String,

    @SerializedName("error")
    @Expose
    var error: NetworkError,

    @SerializedName("data")
    @Expose
    var data: WorksheetBooksDataDTO
)
