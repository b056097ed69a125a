/*
 * Describes one sample paper from the server: its books, file and page images, question count,
 * status flags and timestamps. SamplePaperDTOKt maps it to the local SamplePaper.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.sample_paper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * bookId is a list, so one paper can link to several books. The mapper does not carry the created
 * and updated timestamps into SamplePaper.
 */
data class SamplePaperDTO(
    @SerializedName("archived")
    @Expose
    val archived: Boolean,

    @SerializedName("book_id")
    @Expose
    val bookId: List<String>,

    @SerializedName("file_images")
    @Expose
    val fileImages: List<FileImage>,

    @SerializedName("created_timestamp")
    @Expose
    val createdTimestamp: Long,

    @SerializedName("file_url")
    @Expose
    val fileUrl: String,

    @SerializedName("name")
    @Expose
    val name: String,

    @SerializedName("paper_id")
    @Expose
    val paperId: String,

    @SerializedName("paper_type")
    @Expose
    val paperType: String,

    @SerializedName("question_count")
    @Expose
    val questionCount: Int,

    @SerializedName("shipped")
    @Expose
    val shipped: Boolean,

    @SerializedName("thumbnail_url")
    @Expose
    val thumbnailUrl: String,

    @SerializedName("updated_timestamp")
    @Expose
    val updatedTimestamp: Long
) {
}
