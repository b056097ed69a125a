/*
 * Gson model of the worksheet_info section. toWorksheetCreationInfo reads className, name, shipped
 * and subject from it, and falls back to empty or false when the section is missing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.worksheet

import com.google.gson.annotations.SerializedName

data class WorksheetInfo(
    @SerializedName("book_id")
    val bookId: String,
    @SerializedName("class_name")
    val className: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("shipped")
    val shipped: Boolean,
    @SerializedName("subject")
    val subject: String,
)
