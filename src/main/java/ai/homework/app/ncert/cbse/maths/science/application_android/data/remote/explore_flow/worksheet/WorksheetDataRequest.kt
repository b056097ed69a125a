package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Fields left null are not sent.
 */
data class WorksheetDataRequest(
    @SerializedName("worksheet_id")
    @Expose
    var worksheetId: String,
    @SerializedName("build_number")
    @Expose
    var buildNumber: Int? = null,
    @SerializedName("platform")
    @Expose
    var platform: String? = null,
    @SerializedName("version_id")
    @Expose
    var versionId: String? = null,
    @SerializedName("student_homework_id")
    @Expose
    var studentHomeworkId: String? = null
): Serializable
