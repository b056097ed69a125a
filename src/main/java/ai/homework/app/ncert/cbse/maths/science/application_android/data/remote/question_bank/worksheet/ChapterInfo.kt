/*
 * Gson wrapper holding the JSON "chapters" array as ChapterWorksheetDTO entries awaiting
 * conversion.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.worksheet

import com.google.gson.annotations.SerializedName

data class ChapterInfo(
    @SerializedName("chapters")
    val chapters: List<ChapterWorksheetDTO>,
)
