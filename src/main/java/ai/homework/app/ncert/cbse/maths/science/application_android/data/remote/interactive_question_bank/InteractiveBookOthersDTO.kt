/*
 * Gson model of a book's summary: attempt count, class, subject, medium, board, banner and a
 * rating held as a string, plus detail and review lists typed with local model classes.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.interactive_question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.BookReview
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveBookDetail
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "ratings" fills reviews, while "rating" fills the single rating string, so the two
 * keys differ only by the trailing s.
 */
data class InteractiveBookOthersDTO(
    @SerializedName("attempts")
    @Expose
    val attempts: Int,
    @SerializedName("class")
    @Expose
    val className: String,
    @SerializedName("rating")
    @Expose
    val rating: String,
    @SerializedName("subject")
    @Expose
    val subject: String,
    @SerializedName("medium")
    @Expose
    val medium: String,
    @SerializedName("board")
    @Expose
    val board: String,
    @SerializedName("banner")
    @Expose
    val banner: String,
    @SerializedName("details")
    @Expose
    val details: List<InteractiveBookDetail>,
    @SerializedName("ratings")
    @Expose
    val reviews: List<BookReview>,
    )
