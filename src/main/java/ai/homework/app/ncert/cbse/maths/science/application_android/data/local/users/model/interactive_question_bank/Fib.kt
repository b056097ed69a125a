/*
 * Gson maps the JSON key blanks onto the Kotlin property options, a list of FIBOption.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Fib(
    @Expose @SerializedName("blanks") val options: List<FIBOption>
)
