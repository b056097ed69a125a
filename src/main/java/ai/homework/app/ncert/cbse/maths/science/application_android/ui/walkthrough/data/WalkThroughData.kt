/*
 * Holds one walkthrough slide (numeric id, image string, description) read by Gson, and
 * Serializable lets it be written by Java serialization.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * With no defaults here, Gson cannot use a no-arg constructor, so a missing JSON key leaves these
 * non-null Strings null.
 */
data class WalkThroughData(

        @SerializedName("walkthrough_id")
        @Expose
        var walkThroughId: Int,

        @SerializedName("walkthrough_image")
        @Expose
        var walkThroughImage: String,

        @SerializedName("walkthrough_description")
        @Expose
        var walkThroughText: String
) : Serializable
