/*
 * Gson model holding the server's message and the created classroom.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The classroom field uses the local users model Classroom, not the Classroom of this package.
 */
data class ClassData(

        @SerializedName("message")
        @Expose
        var classDataMessage: String,

        @SerializedName("classroom")
        @Expose

        var classroom: ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom

)
