/*
 * Innermost card of the quiz home payload, reached through QuizHomeResponse, HomeQuiz and
 * QuizData; Gson fills each field from the snake_case JSON key named in its annotation and leaves
 * absent keys null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.quiz_home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardData(

    @SerializedName("card_image")
    @Expose
    var cardImage: String? = null,

    @SerializedName("card_text")
    @Expose
    var cardText: String? = null,

    @SerializedName("action_title")
    @Expose
    var actionTitle: String? = null,

    @SerializedName("action_title_drawable")
    @Expose
    var actionTitleDrawable: String? = null
)
