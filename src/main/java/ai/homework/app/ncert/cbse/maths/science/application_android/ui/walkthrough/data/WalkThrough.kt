/*
 * Gson model for one walkthrough entry, splitting its slides by audience: each JSON key maps to a
 * list of WalkThroughData.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can call, and a
 * key missing from the JSON stays an empty list.
 */
data class WalkThrough(

        @SerializedName("walkthrough_teacher")
        @Expose
        var walkThroughTeacher: List<WalkThroughData> = ArrayList(),

        @SerializedName("walkthrough_school")
        @Expose
        var walkthroughSchool: List<WalkThroughData> = ArrayList(),

        @SerializedName("walkthrough_parents")
        @Expose
        var walkthroughParents: List<WalkThroughData> = ArrayList(),

        @SerializedName("walkthrough_student")
        @Expose
        var walkthroughStudent: List<WalkThroughData> = ArrayList(),

        @SerializedName("walkthrough_tutor")
        @Expose
        var walkthroughTutor: List<WalkThroughData> = ArrayList()
)
