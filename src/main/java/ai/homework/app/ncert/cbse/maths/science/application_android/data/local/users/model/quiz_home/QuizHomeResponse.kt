/*
 * Top-level parse target for the quiz home reply; homeQuiz stays null when "home_quiz" is absent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.quiz_home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuizHomeResponse(
    @SerializedName("home_quiz")
    @Expose
    var homeQuiz: HomeQuiz? = null
)
