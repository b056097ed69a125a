/*
 * Gson model pairing a chapter number with its set count, both read from snake_case JSON keys.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.interactive_question_bank

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InteractiveChapterOtherDTO(
    @SerializedName("chapter_number")
    @Expose
    val chapterNumber: Int,
    @SerializedName("set_count")
    @Expose
    val setCount: Int
)
