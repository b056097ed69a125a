/*
 * Top-level Gson response, where the "walkthrough" key holds an array of WalkThrough groups.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WalkThroughResponse(

        @SerializedName("walkthrough")
        @Expose
        var walkThrough: List<WalkThrough>
)
