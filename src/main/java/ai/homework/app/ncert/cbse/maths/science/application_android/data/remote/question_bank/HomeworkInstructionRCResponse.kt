/*
 * Holds an on/off flag and a default instruction text, read by Gson from the keys enable and
 * default_instruction.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeworkInstructionRCResponse(
    @Expose
    @SerializedName("enable")
    val enable: Boolean,
    @Expose
    @SerializedName("default_instruction")
    val defaultInstruction: String,
)
