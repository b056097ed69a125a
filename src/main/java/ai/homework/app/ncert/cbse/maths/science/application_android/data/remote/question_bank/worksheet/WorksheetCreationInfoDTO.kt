/*
 * Top-level Gson response for worksheet creation, in which either section may be absent and
 * message carries text from the response.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.worksheet

import com.google.gson.annotations.SerializedName

data class WorksheetCreationInfoDTO(
    @SerializedName("chapter_info")
    val chapterInfo: ChapterInfo?,
    @SerializedName("worksheet_info")
    val worksheetInfo: WorksheetInfo?,
    @SerializedName("message")
    val message: String = "",
)
