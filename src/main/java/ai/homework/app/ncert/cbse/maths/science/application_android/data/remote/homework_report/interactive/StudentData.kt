/*
 * Gson model of one student entry: numeric id, display name and the string sent as mongo_id, all
 * declared non-null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StudentData(
    @field:Expose
    @field:SerializedName("id")
    val id: Int,
    @field:Expose
    @field:SerializedName("name")
    val name: String,
    @field:Expose
    @field:SerializedName("mongo_id")
    val mongoId: String
)
