/*
 * Quiz block of the home payload found under "home_quiz"; visibility is a nullable Boolean, so
 * null is a third state next to true and false.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.quiz_home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeQuiz(
    @SerializedName("visibility")
    @Expose
    var visibility: Boolean? = null,

    @SerializedName("title")
    @Expose
    var title: String? = null,

    @SerializedName("data")
    @Expose
    var data: QuizData? = null
)
