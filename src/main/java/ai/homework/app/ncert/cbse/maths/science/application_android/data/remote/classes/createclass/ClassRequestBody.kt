/*
 * Gson model that puts one Classroom from this package under the JSON key classroom.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClassRequestBody(

        @SerializedName("classroom")
        @Expose
        var classRooms: Classroom

)
