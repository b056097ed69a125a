/*
 * Request body that names one worksheet version together with the app's build number and platform.
 * Unlike WorksheetDataRequest, every field is non-null, so all four keys are sent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorksheetDetailsDataRequest(
    @SerializedName("version_id")
    @Expose
    var versionId: String,
    @SerializedName("worksheet_id")
    @Expose
    var worksheetId: String,
    @SerializedName("build_number")
    @Expose
    var buildNumber: Int,
    @SerializedName("platform")
    @Expose
    var platform: String
): Serializable
