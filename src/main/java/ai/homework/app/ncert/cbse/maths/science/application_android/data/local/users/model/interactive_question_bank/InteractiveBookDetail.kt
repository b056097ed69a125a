/*
 * Gson model for one title and description entry of InteractiveBook.bookDetails, read from the
 * JSON keys "title" and "description".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InteractiveBookDetail(
    @Expose
    @SerializedName("title")
    val title: String,
    @Expose
    @SerializedName("description")
    val description: String,
)
