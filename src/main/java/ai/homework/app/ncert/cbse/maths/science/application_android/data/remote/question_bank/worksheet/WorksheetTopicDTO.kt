/*
 * Gson model of a topic and its conversion to the local WorksheetTopic, which stores its marks as
 * quiz marks distributions.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet.WorksheetMarksDistribution
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet.WorksheetTopic
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet.toQuizMarksDistribution

data class WorksheetTopicDTO(
    @Expose
    @SerializedName("topic_name")
    val topicName: String,
    @Expose
    @SerializedName("marks_distribution")
    val marksDistribution: List<WorksheetMarksDistribution>,
)

fun WorksheetTopicDTO.toWorksheetTopic(): WorksheetTopic {
    return WorksheetTopic(
        topicName = this.topicName,
        marksDistribution = this.marksDistribution.map { it.toQuizMarksDistribution() }
    )
}
