/*
 * Gson model of one chapter entry, with JSON keys mapped to properties through SerializedName;
 * toWorksheetChapter later turns it into the local WorksheetChapter.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.worksheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChapterWorksheetDTO(
    @Expose
    @SerializedName("chapter_count")
    val chapterCount: Int,
    @Expose
    @SerializedName("chapter_id")
    val chapterId: String,
    @Expose
    @SerializedName("chapter_name")
    val chapterName: String,
    @Expose
    @SerializedName("marks_distribution")
    val marksDistribution: List<MarksDistributionDTO>?,
    @Expose
    @SerializedName("shipped")
    val shipped: Boolean,
    @Expose
    @SerializedName("topics")
    val topics: List<WorksheetTopicDTO>?,
)
