/*
 * Gson model of a homework entry with title and homework_type strings, turned into Homework by
 * toHomework.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeworkDTO(
    @SerializedName("title") @Expose val title: String,
    @SerializedName("homework_type") @Expose val homeworkType: String,
)
