/*
 * Gson model for one review, where @SerializedName maps snake_case JSON keys such as user_name to
 * Kotlin names, and @Expose only matters when Gson excludes fields that lack it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BookReview(
    @Expose @SerializedName("avatar") val avatarUrl: String,
    @Expose @SerializedName("rating") val rating: Int,
    @Expose @SerializedName("user_name") val userName: String,
    @Expose @SerializedName("comment") val comment: String,
    @Expose @SerializedName("user_description") val userDescription: String,
)
