/*
 * Pairs a student's homework submission with the homework it belongs to, as the payload of a
 * homework preview reply; Gson fills each field from its JSON key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.response.StudentHomework
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable, so Java serialization also needs both nested objects to be
 * serializable.
 */
data class HomeworkPreviewData(
    @Expose
    @SerializedName("studentHomework")
    var studentHomework: StudentHomework,

    @Expose
    @SerializedName("homework")
    var homework: Homework

) : Serializable
