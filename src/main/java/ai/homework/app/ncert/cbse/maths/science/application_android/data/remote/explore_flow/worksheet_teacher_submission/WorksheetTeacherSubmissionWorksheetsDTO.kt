/*
 * Converts a worksheet record parsed by Gson from the remote API into the local
 * WorksheetTeacherSubmissionWorksheet model. JSON keys such as sub_title and version_id are bound
 * to Kotlin fields here, and the extension function copies all five fields across.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_submission

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetTeacherSubmissionWorksheet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

fun WorksheetTeacherSubmissionWorksheetsDTO.toWorksheetTeacherSubmissionWorksheetsDTO():WorksheetTeacherSubmissionWorksheet{
    // Named arguments keep each value in the right slot even though banner and versionId are
    // listed in a different order than in the DTO.
    return WorksheetTeacherSubmissionWorksheet(id = this.id, title = this.title, subTitle = this.subTitle, banner = this.banner, versionId = this.versionId)
}
data class WorksheetTeacherSubmissionWorksheetsDTO(@SerializedName("id") @Expose var id: String, @SerializedName("title") @Expose var title: String, @SerializedName("sub_title") @Expose var subTitle: String, @SerializedName("version_id") @Expose var versionId: String, @SerializedName("banner") @Expose var banner: String)
