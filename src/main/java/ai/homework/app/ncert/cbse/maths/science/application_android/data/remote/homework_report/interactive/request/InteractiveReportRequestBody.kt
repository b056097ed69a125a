/*
 * JSON body that carries only the homework id, serialized under the key homework_id.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.request

import com.google.gson.annotations.SerializedName

data class InteractiveReportRequestBody(
    @SerializedName("homework_id") val homeworkId: String)
