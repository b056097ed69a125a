/*
 * Gson fills these fields from JSON, each from the key named in its SerializedName annotation.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.get_homework

import com.google.gson.annotations.SerializedName

/**
 * homeworkDTOs is read from the key "homeworks"; every other property uses a key with its own
 * name.
 */
data class GetClassroomHomeworkResponseBody(
    @SerializedName("count")
    val count: Int,
    @SerializedName("homeworks")
    val homeworkDTOs: List<HomeworkDTO>,
    @SerializedName("length")
    val length: Int,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("skip")
    val skip: Int
)
