/*
 * Describes one book in the network response: its info block, optional chapter info and optional
 * list of sample paper files, each read from its snake_case JSON key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.sample_paper.SamplePaperDTO
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A missing chapter_info or files_info key stays null, so toBook can tell an absent file list from
 * an empty one.
 */
data class BookDTO(
    @SerializedName("book_info")
    @Expose
    val bookInfo: BookInfoDTO,
    @SerializedName("chapter_info")
    @Expose
    val chapterInfo: ChapterInfo?,
    @SerializedName("files_info")
    @Expose
    val fileInfos: List<SamplePaperDTO>?,
)
