/*
 * Wraps the classroom list read from the "classrooms" key. Its default is an empty list rather
 * than null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SectionResponse(
    @Expose
    @SerializedName("classrooms")
    var classRooms: ArrayList<Classroom> = arrayListOf()
)
