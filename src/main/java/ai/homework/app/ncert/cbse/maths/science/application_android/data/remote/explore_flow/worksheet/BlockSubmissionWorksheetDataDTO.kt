/*
 * Gson model of a submission's worksheet data; toBlockSubmissionDTO copies both fields, nulls
 * included, into WorksheetBlockSubmissionWorksheetData.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BlockSubmissionWorksheetDataDTO(
    @SerializedName("correct_option")
    @Expose
    var correctOption: String?,
    @SerializedName("worksheet_id")
    @Expose
    var worksheetId: String?
) : Serializable
