/*
 * Gson model holding a single order value read from the JSON key "order".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InteractiveQuizTopicOther(
    @Expose
    @SerializedName("order")
    val order: Int
    )
