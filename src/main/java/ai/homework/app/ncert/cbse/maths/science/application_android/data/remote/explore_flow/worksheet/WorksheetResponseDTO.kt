/*
 * Holds a worksheet reply as Gson reads it: a status flag, a code string, a NetworkError and a
 * WorksheetDataDTO payload.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The toWorksheetResponseDTO extension reads only data from this class; status, code and error are
 * not used by that mapping.
 */
data class WorksheetResponseDTO(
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
    var data: WorksheetDataDTO
)
