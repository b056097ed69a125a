/*
 * Holds homework preview settings that Gson reads from the JSON keys show_subjective and
 * homework_type.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework_preview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each homeworkType entry maps a string key to an on or off flag.
 */
data class HomeworkPreviewConfig(

    @Expose
    @SerializedName("show_subjective")
    val showSubjective: Boolean,

    @Expose
    @SerializedName("homework_type")
    val homeworkType: Map<String, Boolean>
)
