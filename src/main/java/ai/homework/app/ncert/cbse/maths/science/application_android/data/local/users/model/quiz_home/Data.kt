/*
 * Carries the single message string inside QuizPresentResponse.data; a missing "message" key
 * leaves it null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.quiz_home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("message")
    @Expose
    var message: String? = null
)
