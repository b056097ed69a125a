package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_submission

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetTeacherSubmissionWorksheet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

fun WorksheetTeacherSubmissionWorksheetsDTO.toWorksheetTeacherSubmissionWorksheetsDTO():WorksheetTeacherSubmissionWorksheet{
    // Names do not line up: banner goes to yoyoID, versionId to worksheetID, subTitle to
    // totalWorksheet, and id to parentID.
    return WorksheetTeacherSubmissionWorksheet(parentID = this.id, name = this.title, totalWorksheet = this.subTitle, yoyoID = this.banner, worksheetID = this.versionId)
}
/**
 * Gson fills these by reflection, so a missing JSON key can still leave null in these non-null
 * fields.
 */
data class WorksheetTeacherSubmissionWorksheetsDTO(@SerializedName("id") @Expose var id: String, @SerializedName("title") @Expose var title: String, @SerializedName("sub_title") @Expose var subTitle: String, @SerializedName("version_id") @Expose var versionId: String, @SerializedName("banner") @Expose var banner: String)
