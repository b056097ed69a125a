/*
 * Carries the homework source payload: the question list with the classroom and homework records
 * it belongs to, each bound to its JSON key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_question_source

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.ClassroomDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.HomeworkDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.HomeworkQuestion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Source(
    @Expose
    @SerializedName("questions")
    val questions: List<HomeworkQuestion>,
    @Expose
    @SerializedName("classroom")
    var classroom: ClassroomDTO,
    @Expose
    @SerializedName("homework")
    var homework: HomeworkDTO
)
