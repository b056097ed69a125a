/*
 * Content of HomeQuiz.data: heading and description text plus one nested CardData parsed from
 * "card_data"; every field stays null when its key is absent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.quiz_home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuizData(
    @SerializedName("heading")
    @Expose
    var heading: String? = null,

    @SerializedName("description")
    @Expose
    var description: String? = null,

    @SerializedName("card_data")
    @Expose
    var cardData: CardData? = null
)
