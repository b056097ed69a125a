/*
 * Gson model pairing one report Header with the list of Student entries parsed from "students".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Report(
    @SerializedName("header")
    @Expose
    val header: Header,
    @SerializedName("students")
    @Expose
    val students: List<Student>
)
