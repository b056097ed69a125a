/*
 * Holds the late-submission prompt settings mapped by Gson: whether late submission is allowed,
 * the answer options, the positive answer and the title.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank

import com.google.gson.annotations.SerializedName

/**
 * By default late submission is off, the options are Yes and No, and Yes is the positive answer.
 */
data class LateSubmissionRCConfig(
    @SerializedName("allow_late_submission")
    val allowLateSubmission: Boolean = false,
    @SerializedName("options")
    val options: List<String> = listOf("Yes", "No"),
    @SerializedName("positive_answer")
    val positiveAnswer: String = "Yes",
    @SerializedName("title")
    val title: String = "Allow submission after deadline?"
)
